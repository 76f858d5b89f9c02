package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Runs a specification checker's JUnit 4 checks in the order of their {@link SpecCheckTest}
 * annotations, and packs the files of a submission.
 */
public class SpecCheck {

  /**
   * Runs the checks of testClass and returns the report: a line a check, by ascending order, then
   * the number passed out of all.
   */
  public static String grade(Class<?> testClass) {
    StringBuilder report = new StringBuilder();
    JUnitCore core = new JUnitCore();
    core.addListener(new RunListener() {
      private Failure failure;

      @Override
      public void testFailure(Failure failure) {
        this.failure = failure;
      }

      @Override
      public void testFinished(Description description) {
        String name = description.getMethodName();
        if (failure == null) {
          report.append("passed  ").append(name).append('\n');
        } else {
          report.append("FAILED  ").append(name).append(": ").append(failure.getMessage()).append('\n');
        }
        failure = null;
      }
    });
    Result result = core.run(Request.aClass(testClass).sortWith(Comparator.comparingInt(SpecCheck::order)));
    int run = result.getRunCount();
    return report.append(run - result.getFailureCount()).append(" of ").append(run).append(" checks passed").toString();
  }

  private static int order(Description check) {
    SpecCheckTest annotation = check.getAnnotation(SpecCheckTest.class);
    return annotation == null ? Integer.MAX_VALUE : annotation.order();
  }

  /**
   * Runs the checks of testClass, writes zipName.zip in the working folder holding the files
   * (paths relative to the working folder, each stored from the folder of packageName on), and
   * shows the report and the zip's path in a window. When a file is missing, no zip is written.
   */
  public static void testAndZip(Class<?> testClass, String zipName, String packageName, String... files) {
    String text = grade(testClass) + "\n\n";
    List<String> missing = new ArrayList<String>();
    for (String path : files) {
      if (!new File(path).isFile()) {
        missing.add(path);
      }
    }
    if (missing.isEmpty()) {
      File zip = new File(zipName + ".zip").getAbsoluteFile();
      try {
        writeZip(zip, packageName.replace('.', '/'), files);
        text += "Wrote " + zip.getPath();
      } catch (IOException e) {
        text += "Could not write " + zip.getPath() + ": " + e;
      }
    } else {
      text += "Not found in " + new File("").getAbsolutePath() + ": " + String.join(", ", missing)
          + "\nStart the checker from your project's folder. No zip was written.";
    }
    JFrame frame = new JFrame("Specification check: " + testClass.getName());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(new JScrollPane(new JTextArea(text, 40, 90)));
    frame.pack();
    frame.setVisible(true);
  }

  private static void writeZip(File zip, String packageDir, String... files) throws IOException {
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      for (String path : files) {
        path = path.replace(File.separatorChar, '/');
        // "/src/hw1/X.java".lastIndexOf("/hw1/") is where hw1/X.java starts in "src/hw1/X.java".
        int start = ("/" + path).lastIndexOf("/" + packageDir + "/");
        out.putNextEntry(new ZipEntry(path.substring(Math.max(start, 0))));
        out.write(Files.readAllBytes(new File(path).toPath()));
        out.closeEntry();
      }
    }
  }
}
