/*
 * Tests testAndZip twice on the Swing event thread: with an existing file, the zip in the working
 * folder must hold only hw1/Printer.java with the same bytes, and with one missing path no zip may
 * exist. cleanUp disposes the windows opened and deletes the zip after each test.
 */
package speccheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import hw1.SpecChecker;

/** Needs a display: run under xvfb-run where there is none. */
public class SpecCheckZipTest {
  private final File zip = new File("SUBMIT_THIS_test.zip");

  @After
  public void cleanUp() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      for (Window window : Window.getWindows()) {
        window.dispose();
      }
    });
    zip.delete();
  }

  @Test
  public void testAndZipPacksTheFilesFromThePackageFolderOnAndNoneWhenOneIsMissing() throws Exception {
    String printer = "stubs/src/hw1/Printer.java";
    // The path is relative, so the working folder must hold stubs/.
    SwingUtilities.invokeAndWait(() -> SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_test", "hw1", printer));
    try (ZipFile archive = new ZipFile(zip)) {
      assertEquals(Collections.singletonList("hw1/Printer.java"),
          archive.stream().map(e -> e.getName()).collect(Collectors.toList()));
      assertArrayEquals(Files.readAllBytes(new File(printer).toPath()),
          archive.getInputStream(archive.getEntry("hw1/Printer.java")).readAllBytes());
    }
    // Deleting here makes the assertFalse below show that the second run wrote nothing, not that a
    // leftover remained.
    zip.delete();

    SwingUtilities.invokeAndWait(
        () -> SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_test", "hw1", printer, "src/hw1/Missing.java"));
    assertFalse(zip.exists());
  }
}
