/*
 * Checks with JUnit that hw1.Printer matches a fixed specification, in two layers. testHw1Printer
 * uses reflection to confirm the class, its two public static final constants, its two int
 * constructors and its seven public methods exist with exact modifiers and return types, and that
 * nothing else is exposed publicly. The behavioural tests drive two printers and compare
 * getCurrentPaper, getTotalPaperUse and isInkOut against worked expectations. setup rebuilds both
 * shared printers before every test, so each test starts from the same state whatever earlier
 * tests changed. main either prints a grade report or starts the SpecCheck test-and-zip flow, and
 * getModifierDiff and getTypesList only format failure messages.
 */
package hw1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * This class is used to test that your code matches our specification for
 * hw1.Printer.
 * 
 * To run these tests, run this Java file. Run with any command line argument to
 * simply print grades to the terminal.
 */
public class SpecChecker {
  /**
   * Rebuilt by setup with capacity 100 and 10 sheets loaded; most behavioural tests start from
   * this state and may change it freely.
   */
  private Printer smallPrinter;
  /**
   * Capacity 2000 with 1000 sheets loaded, which is enough paper to reach the ink boundary that
   * the isInkOut tests probe at 868 and 869 pages.
   */
  private Printer largePrinter;

  public static void main(String[] args) {
    // Any command-line argument switches to text-only grading; with no arguments the interactive
    // flow runs.
    final boolean testOnly = args.length > 0;
    if (testOnly) {
      // grade returns the whole report as one string, printed unchanged.
      String result = SpecCheck.grade(SpecChecker.class);
      System.out.println(result);
    } else {
      // testAndZip is queued on the Swing event dispatch thread rather than called directly, so
      // any Swing work it does runs on that thread; it receives this class, an archive name, the
      // package name and the source path.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_hw1", "hw1", "src/hw1/Printer.java");
        }
      });
    }
  }

  public void initializationError() {
    System.out.println("foo");
  }

  @Before
  public void setup() {
    // The arguments read as (capacity, initial paper): the expectations below show 10 sheets at
    // the start and a ceiling of 100 after topping up.
    smallPrinter = new Printer(100, 10);
    largePrinter = new Printer(2000, 1000);
  }

  @Test
  @SpecCheckTest(order = 11)
  public void testInitial() {
    String msg = "For Printer(100, 10), getCurrentPaper() should return 10";
    assertEquals(msg, 10, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 12)
  public void testAdd1() {
    String msg = "For Printer(100), after addPaper(5), getCurrentPaper() should return 5";
    // The one-argument constructor takes only the capacity; the expected 5 after adding 5 means it
    // starts with no paper loaded.
    Printer p3 = new Printer(100);
    p3.addPaper(5);
    assertEquals(msg, 5, p3.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 13)
  public void testAdd0() {
    String msg = "For Printer(100, 10), after addPaper(5), getCurrentPaper() should return 15";
    // 10 loaded plus 5 added gives 15, still under the capacity of 100.
    smallPrinter.addPaper(5);
    assertEquals(msg, 15, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 14)
  public void testAdd2() {
    String msg = "For Printer(100, 10), after addPaper(5) and addPaper(50), getCurrentPaper() should return 65";
    // Additions accumulate: 10 + 5 + 50 = 65, which stays below the ceiling.
    smallPrinter.addPaper(5);
    smallPrinter.addPaper(50);
    assertEquals(msg, 65, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 15)
  public void testAdd2a() {
    String msg = "For Printer(100, 10), after addPaper(200), getCurrentPaper() should return 100";
    // Adding 200 to 10 sheets would give 210, but the expected 100 means addPaper must clamp at
    // the capacity given to the constructor.
    smallPrinter.addPaper(200);
    assertEquals(msg, 100, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 16)
  public void testAdd3() {
    String msg = "getCurrentPaper() should return correct amounts when two different printers are constructed";
    // A second printer with the same settings checks that paper counts are kept per instance:
    // adding 5 to one and 7 to the other must give 15 and 17, not a shared running total.
    Printer p3 = new Printer(100, 10);
    smallPrinter.addPaper(5);
    p3.addPaper(7);
    assertEquals(msg, 15, smallPrinter.getCurrentPaper());
    assertEquals(msg, 17, p3.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 17)
  public void testPrint() {
    String msg = "For Printer(100, 10), after print(7), getCurrentPaper() should return 3";
    // One-sided printing uses one sheet per page: 10 - 7 = 3.
    smallPrinter.print(7);
    assertEquals(msg, 3, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 18)
  public void testPrint2() {
    String msg = "For Printer(100, 10), after print(10), getCurrentPaper() should return 0";
    // Printing exactly the 10 loaded sheets must land on 0.
    smallPrinter.print(10);
    assertEquals(msg, 0, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 19)
  public void testPrint3() {
    String msg = "For Printer(100, 10), after print(42), getCurrentPaper() should return 0";
    // Asking for 42 pages with only 10 sheets must empty the tray to 0 rather than drive the count
    // negative.
    smallPrinter.print(42);
    assertEquals(msg, 0, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 20)
  public void testPrint4() {
    String msg = "For Printer(100, 10), after print(7) and addPaper(5), getCurrentPaper() should return 8";
    // 10 - 7 = 3, then adding 5 gives 8.
    smallPrinter.print(7);
    smallPrinter.addPaper(5);
    assertEquals(msg, 8, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 21)
  public void testPrint5() {
    String msg = "For Printer(100, 10), after print(42) and addPaper(5), getCurrentPaper() should return 5";
    // After an oversized print empties the tray, the next addPaper starts from 0, so 0 + 5 = 5.
    smallPrinter.print(42);
    smallPrinter.addPaper(5);
    assertEquals(msg, 5, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 22)
  public void testPrintAndAddPaper() {
    String msg = "For Printer(100, 10), after print(7) + addPaper(5) + print(2) + addPaper(17), getCurrentPaper should be 23";
    // Trace: 10 - 7 = 3, + 5 = 8, - 2 = 6, + 17 = 23.
    smallPrinter.print(7);
    smallPrinter.addPaper(5);
    smallPrinter.print(2);
    smallPrinter.addPaper(17);
    assertEquals(msg, 23, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 23)
  public void testTotal() {
    // A new printer has used no paper, so the total starts at 0 regardless of the 10 sheets
    // loaded.
    String msg = "For Printer(100, 10), getTotalPaperUse() should return 0";
    assertEquals(msg, 0, smallPrinter.getTotalPaperUse());
  }

  @Test
  @SpecCheckTest(order = 24)
  public void testTotal3() {
    String msg = "For Printer(100, 10), after print(7) + print(2), getTotalPaperUse() should be 9";
    // Usage accumulates across calls: 7 + 2 = 9.
    smallPrinter.print(7);
    smallPrinter.print(2);
    assertEquals(msg, 9, smallPrinter.getTotalPaperUse());
  }

  @Test
  @SpecCheckTest(order = 25)
  public void testTotal2() {
    String msg = "For Printer(100, 10), after print(5) and print(42), getTotalPaperUse() should return 10";
    // Only paper actually used counts: print(5) uses 5 and leaves 5, and print(42) can use only
    // those 5, so the total is 5 + 5 = 10, not 47.
    smallPrinter.print(5);
    smallPrinter.print(42);
    assertEquals(msg, 10, smallPrinter.getTotalPaperUse());
  }

  @Test
  @SpecCheckTest(order = 26)
  public void testPrinta() {
    String msg = "For Printer(100, 10), after printTwoSided(7), getCurrentPaper() should return 6";
    // Two-sided printing uses one sheet per two pages, rounded up: 7 pages take 4 sheets, so 10 -
    // 4 = 6. The next test shows that 8 pages also take 4.
    smallPrinter.printTwoSided(7);
    assertEquals(msg, 6, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 27)
  public void testPrintax() {
    String msg = "For Printer(100, 10), after printTwoSided(8), getCurrentPaper() should return 6";
    smallPrinter.printTwoSided(8);
    assertEquals(msg, 6, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 28)
  public void testPrint2a() {
    String msg = "For Printer(100, 10), after printTwoSided(20), getCurrentPaper() should return 0";
    // 20 pages need exactly 10 sheets, the whole load, so the count lands on 0 with nothing left
    // over.
    smallPrinter.printTwoSided(20);
    assertEquals(msg, 0, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 29)
  public void testPrint3a() {
    String msg = "For Printer(100, 10), after printTwoSided(42), getCurrentPaper() should return 0";
    // 42 pages would need 21 sheets; with 10 loaded, the tray stops at 0.
    smallPrinter.printTwoSided(42);
    assertEquals(msg, 0, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 30)
  public void testPrint4a() {
    String msg = "For Printer(100, 10), after printTwoSided(7) and addPaper(5), getCurrentPaper() should return 11";
    // 7 pages use 4 sheets and leave 6, and adding 5 gives 11.
    smallPrinter.printTwoSided(7);
    smallPrinter.addPaper(5);
    assertEquals(msg, 11, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 31)
  public void testPrint5a() {
    String msg = "For Printer(100, 10), after printTwoSided(42) and addPaper(5), getCurrentPaper() should return 5";
    // 42 two-sided pages need 21 sheets, so the 10 loaded are used up; adding 5 afterwards gives
    // 5.
    smallPrinter.printTwoSided(42);
    smallPrinter.addPaper(5);
    assertEquals(msg, 5, smallPrinter.getCurrentPaper());
  }

  @Test
  @SpecCheckTest(order = 32)
  public void testTotal4() {
    // 11 + 42 -> 27
    String msg = "For Printer(100, 100), after after printTwoSided(11) + printTwoSided(42), getTotalPaperUse() should be 27";
    // 100 sheets are loaded, so neither job runs short: 11 pages take 6 sheets and 42 pages take
    // 21.
    Printer p3 = new Printer(100, 100);
    p3.printTwoSided(11);
    p3.printTwoSided(42);
    assertEquals(msg, 27, p3.getTotalPaperUse());
  }

  @Test
  @SpecCheckTest(order = 33)
  public void testInitial3a() {
    String msg = "For Printer(100, 10), isInkOut() should return false";
    // A newly built printer starts with ink available.
    assertEquals(msg, false, smallPrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 34)
  public void testInk() {
    String msg = "For Printer(100, 10), after print(7), isInkOut() should return false";
    // 7 pages is far below the boundary exercised on the large printer.
    smallPrinter.print(7);
    assertEquals(msg, false, smallPrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 35)
  public void testInk2() {
    String msg = "For Printer(100, 10), after print(1000), isInkOut() should return false";
    // Only 10 sheets are loaded, so at most 10 pages print; ink must stay available even though
    // 1000 pages were requested, which ties ink to pages actually printed, not pages requested.
    smallPrinter.print(1000);
    assertEquals(msg, false, smallPrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 36)
  public void testInk3() {
    String msg = "For Printer(2000, 1000), after print(868), isInkOut() should return false";
    // 868 and 869 pages on a printer holding 1000 sheets bracket the point where isInkOut must
    // switch from false to true.
    largePrinter.print(868);
    assertEquals(msg, false, largePrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 37)
  public void testInk4() {
    String msg = "For Printer(2000, 1000), after print(869), isInkOut() should return true";
    // One page past 868 must flip isInkOut to true; with 1000 sheets loaded, paper is not the
    // limit.
    largePrinter.print(869);
    assertEquals(msg, true, largePrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 38)
  public void testInka() {
    String msg = "For Printer(100, 10), after printTwoSided(7), isInkOut() should return false";
    smallPrinter.printTwoSided(7);
    assertEquals(msg, false, smallPrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 39)
  public void testInk2a() {
    String msg = "For Printer(100, 10), after printTwoSided(1000), isInkOut() should return false";
    smallPrinter.printTwoSided(1000);
    assertEquals(msg, false, smallPrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 40)
  public void testInk3a() {
    String msg = "For Printer(2000, 1000), after printTwoSided(868), isInkOut() should return false";
    // printTwoSided(868) uses only 434 sheets, yet it must leave the ink exactly as print(868)
    // does, so ink is charged per page printed, not per sheet.
    largePrinter.printTwoSided(868);
    assertEquals(msg, false, largePrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 41)
  public void testInk4a() {
    String msg = "For Printer(2000, 1000), after printTwoSided(869), isInkOut() should return true";
    // 869 two-sided pages fit on 435 sheets and must still run out the ink, matching the one-sided
    // boundary.
    largePrinter.printTwoSided(869);
    assertEquals(msg, true, largePrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 42)
  public void testInkReplacement() {
    String msg = "For Printer(2000, 1000), after print(1000) + replaceInk(), isInkOut() should return false";
    // print(1000) passes the 869-page boundary, and replaceInk must then restore isInkOut to
    // false.
    largePrinter.print(1000);
    largePrinter.replaceInk();
    assertEquals(msg, false, largePrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 43)
  public void testInkReplacement2() {
    String msg = "For Printer(2000, 1000), after replaceInk() + replaceInk() +  print(1000), isInkOut() should return true";
    // Two back-to-back replacements must not stack: 1000 pages afterwards still exhaust the ink,
    // so replaceInk resets to a full supply rather than adding to the current level.
    largePrinter.replaceInk();
    largePrinter.replaceInk();
    largePrinter.print(1000);
    assertEquals(msg, true, largePrinter.isInkOut());
  }

  @Test
  @SpecCheckTest(order = 44)
  public void testInkReplacement3() {
    String msg = "For Printer(2000, 1000), after print(1000) + replaceInk() + addPaper(2000) + print(1000) + replaceInk() +  print(1000), isInkOut() should return true";
    // Trace: 1000 pages empty the 1000-sheet tray, replaceInk, addPaper(2000) refills to the 2000
    // capacity, 1000 more pages print, replaceInk, and a final 1000 pages run out the fresh ink
    // again and empty the tray.
    largePrinter.print(1000);
    largePrinter.replaceInk();
    largePrinter.addPaper(2000);
    largePrinter.print(1000);
    largePrinter.replaceInk();
    largePrinter.print(1000);
    assertEquals(msg, true, largePrinter.isInkOut());
  }

  /**
   * Returns a descriptive string to aid in debugging.
   */
  public static String getModifierDiff(int expected, int actual) {
    // Adds one sentence per flag whose value differs between the expected and actual modifier
    // sets. The wording follows the actual value, so a member that is static but should not be
    // reads "It should not be static." An empty result means the two sets agree on every flag
    // checked here.
    String msg = "";
    if (Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
      msg += "It should " + (Modifier.isStatic(actual) ? "not " : "") + "be static. ";
    }
    if (Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
      msg += "It should " + (Modifier.isPublic(actual) ? "not " : "") + "be public. ";
    }
    if (Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
      msg += "It should " + (Modifier.isProtected(actual) ? "not " : "") + "be protected. ";
    }
    if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
      msg += "It should " + (Modifier.isPrivate(actual) ? "not " : "") + "be private. ";
    }
    if (Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
      msg += "It should " + (Modifier.isFinal(actual) ? "not " : "") + "be final. ";
    }
    // Interfaces also carry the abstract flag, so the abstract comparison runs only when the
    // interface flags already agree; an interface-versus-class mismatch therefore produces a
    // single message.
    if (Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
      msg += "It should " + (Modifier.isInterface(actual) ? "not " : "") + "be interface. ";
    } else if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual)) {
      msg += "It should " + (Modifier.isAbstract(actual) ? "not " : "") + "be abstract. ";
    }

    return msg;
  }

  private static String getTypesList(Class<?>[] types) {
    // Joins canonical type names as "int.class, int.class"; an empty array gives an empty string.
    // Callers strip the ".class" suffixes before showing the list in a signature.
    String list = "";
    if (types.length > 0) {
      list += types[0].getCanonicalName() + ".class";
      for (int i = 1; i < types.length; i++) {
        list += ", " + types[i].getCanonicalName() + ".class";
      }
    }
    return list;
  }

  @SpecCheckTest(order = 0)
  @Test
  public void testForClasses() throws Exception {
    try {
      // Only tests that the class loads by name; on failure the message points to package,
      // spelling and case.
      Class.forName("hw1.Printer");
    } catch (ClassNotFoundException e) {
      fail("A class by the name of " + "hw1.Printer" + " could not be found. Check case, " + "spelling, and that "
          + "you created your class in the right package.");
    }
  }

  /** Select tests begin for the specified class. */
  @SpecCheckTest(order = 10)
  @Test
  public void testHw1Printer() throws Exception {
    Class<?> cls;
    try {
      cls = Class.forName("hw1.Printer");
      // Modifiers must equal PUBLIC exactly, so a class that is also final or abstract fails, and
      // getModifierDiff names the extra flag.
      assertTrue(
          "The modifiers for class " + "hw1.Printer" + " are not correct. "
              + getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
          Modifier.PUBLIC == cls.getModifiers());
    } catch (ClassNotFoundException e) {
      fail("A class by the name of " + "hw1.Printer" + " could not be found. Check case, " + "spelling, and that "
          + "you created your class in the right package.");
    }
    String fullClassName = "hw1.Printer";
    // Reached only if the lookup above succeeded, because fail throws and ends the test.
    cls = Class.forName(fullClassName);
    Field field = null;
    try {
      field = Class.forName("hw1.Printer").getDeclaredField("INK_CAPACITY");
    } catch (NoSuchFieldException e) {
      fail("You need a field named " + "INK_CAPACITY" + " in class hw1.Printer.");
    }
    // PUBLIC + STATIC + FINAL equals their bitwise OR because the flags are distinct bits; the
    // equality also rejects any extra flag such as transient or volatile.
    assertTrue(
        "The modifiers for field " + "INK_CAPACITY" + " in class hw1.Printer are not correct. "
            + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()),
        Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    field = null;
    try {
      field = Class.forName("hw1.Printer").getDeclaredField("INK_USAGE");
    } catch (NoSuchFieldException e) {
      fail("You need a field named " + "INK_USAGE" + " in class hw1.Printer.");
    }
    assertTrue(
        "The modifiers for field " + "INK_USAGE" + " in class hw1.Printer are not correct. "
            + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()),
        Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    // Copies every declared field and then removes the two specified constants, so only fields the
    // student added remain. Field equality compares declaring class, name and type, so the second
    // lookup by name matches the copied entry.
    LinkedList<Field> fields = new LinkedList<Field>();
    for (Field actual : Class.forName("hw1.Printer").getDeclaredFields()) {
      fields.add(actual);
    }

    field = null;
    try {
      field = Class.forName("hw1.Printer").getDeclaredField("INK_CAPACITY");
      fields.remove(field);
    } catch (NoSuchFieldException e) {
    }
    field = null;
    try {
      field = Class.forName("hw1.Printer").getDeclaredField("INK_USAGE");
      fields.remove(field);
    } catch (NoSuchFieldException e) {
    }

    // Each unspecified field, static or instance, must be private or protected. Only the message
    // differs between the two cases.
    for (Field actual : fields) {
      if (Modifier.isStatic(actual.getModifiers())) {
        assertTrue(
            String.format(
                "Field hw1.Printer.%1$s is not in the specification. "
                    + "Any static fields you add should be private.",
                actual.getName()),
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      } else {
        assertTrue("Instance variables must be private (or possibly protected). "
            + "hw1.Printer." + actual.getName() + " is not. " + "The only public variables should be specified constants, "
            + "which must be static and final.",
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));

      }
    }

    List<Class<?>> exceptions = null;
    List<Class<?>> outlawedExceptions = null;
    {

      Constructor<?> ctor = null;
      try {
        // getDeclaredConstructor matches the parameter list exactly, so Printer(long) or
        // Printer(Integer) would not satisfy this lookup.
        ctor = Class.forName("hw1.Printer").getDeclaredConstructor(new Class[] { int.class });
      } catch (NoSuchMethodException e) {
        fail("You need a constructor in class hw1.Printer taking 1 argument, having type int.");
      }
      // The constructor's modifiers must be exactly public.
      assertTrue(
          "The modifiers for constructor hw1.Printer(int) are not correct. "
              + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()),
          Modifier.PUBLIC == ctor.getModifiers());

      // Each exception type the constructor declares is compared against the list of exceptions
      // the specification forbids; in every block here that list is built empty.
      exceptions = Arrays.asList(ctor.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires constructor hw1.Printer(int) " + "to handle and not throw "
            + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    exceptions = null;
    outlawedExceptions = null;
    {

      Constructor<?> ctor = null;
      try {
        // Same checks for the two-argument form that setup uses, Printer(capacity, initial paper).
        ctor = Class.forName("hw1.Printer").getDeclaredConstructor(new Class[] { int.class, int.class });
      } catch (NoSuchMethodException e) {
        fail("You need a constructor in class hw1.Printer taking 2 arguments, having types int, int.");
      }
      assertTrue(
          "The modifiers for constructor hw1.Printer(int, int) are not correct. "
              + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()),
          Modifier.PUBLIC == ctor.getModifiers());

      exceptions = Arrays.asList(ctor.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires constructor hw1.Printer(int, int) " + "to handle and not throw "
            + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    // Gathers all declared constructors and removes the two specified ones, leaving any
    // constructors the student added.
    LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
    for (Constructor<?> actual : Class.forName("hw1.Printer").getDeclaredConstructors()) {
      ctors.add(actual);
    }

    Constructor<?> ctor = null;
    try {
      ctor = Class.forName("hw1.Printer").getDeclaredConstructor(int.class);
      ctors.remove(ctor);
    } catch (NoSuchMethodException e) {
    }
    try {
      ctor = Class.forName("hw1.Printer").getDeclaredConstructor(int.class, int.class);
      ctors.remove(ctor);
    } catch (NoSuchMethodException e) {
    }

    for (Constructor<?> actual : ctors) {
      // A leftover constructor fails only when it is public and takes parameters; a public
      // no-argument constructor and any non-public one pass. Stripping ".class" from the type list
      // gives a readable signature in the message.
      if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
        fail(String.format(
            "Constructor %1$s(%2$s) is not in the specification. "
                + "Any constructors you add should be private (or possibly protected).",
            actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
      }
    }

    // Each of the seven specified methods is checked by the same pattern in its own block. The
    // block looks up the exact name and parameter list, compares the return type, requires
    // modifiers equal to PUBLIC alone, and then scans the declared exceptions. The shared locals
    // are reset before each block.
    Method method = null;
    exceptions = null;
    outlawedExceptions = null;
    {

      try {
        method = Class.forName("hw1.Printer").getDeclaredMethod("print", new Class[] { int.class });
      } catch (NoSuchMethodException e) {
        fail("You need a print method in class hw1.Printer taking 1 argument, having type int.");
      }

      // A print that returns any value fails here, because the return type is compared by Class
      // identity with void.class.
      assertEquals("Your method print(int) in class hw1.Printer has the wrong return type.", void.class,
          method.getReturnType());
      // static, final or synchronized added to public fail this equality check.
      assertTrue(
          "The modifiers for method print(int) in class hw1.Printer are not correct. "
              + getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
          Modifier.PUBLIC == method.getModifiers());

      exceptions = Arrays.asList(method.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires method print(int) in class hw1.Printer " + "to handle and not throw "
            + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    method = null;
    exceptions = null;
    outlawedExceptions = null;
    {

      try {
        method = Class.forName("hw1.Printer").getDeclaredMethod("addPaper", new Class[] { int.class });
      } catch (NoSuchMethodException e) {
        fail("You need a addPaper method in class hw1.Printer taking 1 argument, having type int.");
      }

      assertEquals("Your method addPaper(int) in class hw1.Printer has the wrong return type.", void.class,
          method.getReturnType());
      assertTrue(
          "The modifiers for method addPaper(int) in class hw1.Printer are not correct. "
              + getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
          Modifier.PUBLIC == method.getModifiers());

      exceptions = Arrays.asList(method.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires method addPaper(int) in class hw1.Printer "
            + "to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    method = null;
    exceptions = null;
    outlawedExceptions = null;
    {

      try {
        method = Class.forName("hw1.Printer").getDeclaredMethod("getCurrentPaper", new Class[] {});
      } catch (NoSuchMethodException e) {
        fail("You need a getCurrentPaper method in class hw1.Printer taking 0 arguments.");
      }

      // getCurrentPaper must return primitive int; Integer or long fails because their Class
      // objects differ from int.class.
      assertEquals("Your method getCurrentPaper() in class hw1.Printer has the wrong return type.", int.class,
          method.getReturnType());
      assertTrue(
          "The modifiers for method getCurrentPaper() in class hw1.Printer are not correct. "
              + getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
          Modifier.PUBLIC == method.getModifiers());

      exceptions = Arrays.asList(method.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires method getCurrentPaper() in class hw1.Printer "
            + "to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    method = null;
    exceptions = null;
    outlawedExceptions = null;
    {

      try {
        method = Class.forName("hw1.Printer").getDeclaredMethod("isInkOut", new Class[] {});
      } catch (NoSuchMethodException e) {
        fail("You need a isInkOut method in class hw1.Printer taking 0 arguments.");
      }

      // isInkOut must return primitive boolean, not Boolean.
      assertEquals("Your method isInkOut() in class hw1.Printer has the wrong return type.", boolean.class,
          method.getReturnType());
      assertTrue(
          "The modifiers for method isInkOut() in class hw1.Printer are not correct. "
              + getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
          Modifier.PUBLIC == method.getModifiers());

      exceptions = Arrays.asList(method.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires method isInkOut() in class hw1.Printer "
            + "to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    method = null;
    exceptions = null;
    outlawedExceptions = null;
    {

      try {
        method = Class.forName("hw1.Printer").getDeclaredMethod("getTotalPaperUse", new Class[] {});
      } catch (NoSuchMethodException e) {
        fail("You need a getTotalPaperUse method in class hw1.Printer taking 0 arguments.");
      }

      assertEquals("Your method getTotalPaperUse() in class hw1.Printer has the wrong return type.", int.class,
          method.getReturnType());
      assertTrue(
          "The modifiers for method getTotalPaperUse() in class hw1.Printer are not correct. "
              + getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
          Modifier.PUBLIC == method.getModifiers());

      exceptions = Arrays.asList(method.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires method getTotalPaperUse() in class hw1.Printer "
            + "to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    method = null;
    exceptions = null;
    outlawedExceptions = null;
    {

      try {
        method = Class.forName("hw1.Printer").getDeclaredMethod("replaceInk", new Class[] {});
      } catch (NoSuchMethodException e) {
        fail("You need a replaceInk method in class hw1.Printer taking 0 arguments.");
      }

      assertEquals("Your method replaceInk() in class hw1.Printer has the wrong return type.", void.class,
          method.getReturnType());
      assertTrue(
          "The modifiers for method replaceInk() in class hw1.Printer are not correct. "
              + getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
          Modifier.PUBLIC == method.getModifiers());

      exceptions = Arrays.asList(method.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires method replaceInk() in class hw1.Printer "
            + "to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    method = null;
    exceptions = null;
    outlawedExceptions = null;
    {

      try {
        // printTwoSided takes one int, the page count, matching the calls in the behavioural
        // tests.
        method = Class.forName("hw1.Printer").getDeclaredMethod("printTwoSided", new Class[] { int.class });
      } catch (NoSuchMethodException e) {
        fail("You need a printTwoSided method in class hw1.Printer taking 1 argument, having type int.");
      }

      assertEquals("Your method printTwoSided(int) in class hw1.Printer has the wrong return type.", void.class,
          method.getReturnType());
      assertTrue(
          "The modifiers for method printTwoSided(int) in class hw1.Printer are not correct. "
              + getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
          Modifier.PUBLIC == method.getModifiers());

      exceptions = Arrays.asList(method.getExceptionTypes());
      outlawedExceptions = Arrays.<Class<?>>asList(new Class[] {});

      for (Class<?> exception : exceptions) {
        assertFalse("The specification requires method printTwoSided(int) in class hw1.Printer "
            + "to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
      }
    }

    // Collects all declared methods and removes the seven specified ones; the remainder are
    // methods the student added.
    LinkedList<Method> methods = new LinkedList<Method>();
    for (Method m : Class.forName("hw1.Printer").getDeclaredMethods()) {
      methods.add(m);
    }

    method = null;
    try {
      method = Class.forName("hw1.Printer").getDeclaredMethod("print", new Class[] { int.class });
      methods.remove(method);
    } catch (NoSuchMethodException e) {
    }
    method = null;
    try {
      method = Class.forName("hw1.Printer").getDeclaredMethod("addPaper", new Class[] { int.class });
      methods.remove(method);
    } catch (NoSuchMethodException e) {
    }
    method = null;
    try {
      method = Class.forName("hw1.Printer").getDeclaredMethod("getCurrentPaper", new Class[] {});
      methods.remove(method);
    } catch (NoSuchMethodException e) {
    }
    method = null;
    try {
      method = Class.forName("hw1.Printer").getDeclaredMethod("isInkOut", new Class[] {});
      methods.remove(method);
    } catch (NoSuchMethodException e) {
    }
    method = null;
    try {
      method = Class.forName("hw1.Printer").getDeclaredMethod("getTotalPaperUse", new Class[] {});
      methods.remove(method);
    } catch (NoSuchMethodException e) {
    }
    method = null;
    try {
      method = Class.forName("hw1.Printer").getDeclaredMethod("replaceInk", new Class[] {});
      methods.remove(method);
    } catch (NoSuchMethodException e) {
    }
    method = null;
    try {
      method = Class.forName("hw1.Printer").getDeclaredMethod("printTwoSided", new Class[] { int.class });
      methods.remove(method);
    } catch (NoSuchMethodException e) {
    }

    // A leftover method passes only if it is a bridge method, private, protected or named main.
    // Anything else, including package-private helpers, fails with its name and parameter types.
    for (Method m : methods) {
      if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers())
          && !m.getName().equals("main")) {
        fail(String.format("Method hw1.Printer.%1$s(%2$s) is not in the specification. "
            + "Any methods you add should be private (or possibly protected).", m.getName(),
            getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
      }
    }

  }

}
