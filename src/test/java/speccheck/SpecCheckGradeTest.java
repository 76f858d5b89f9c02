/*
 * Tests SpecCheck.grade on two classes: the hw1 SpecChecker, whose annotated checks must all pass
 * and be listed by ascending order, and a nested fixture declared out of order with one failing
 * check. A class with no runnable methods must yield an initializationError line rather than an
 * exception.
 */
package speccheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

import hw1.SpecChecker;

public class SpecCheckGradeTest {

  @Test
  public void gradeReportsEveryCheckOfSpecCheckerPassingInOrder() {
    List<String> expected = Arrays.stream(SpecChecker.class.getMethods())
        .filter(m -> m.isAnnotationPresent(SpecCheckTest.class))
        .sorted(Comparator.comparingInt((Method m) -> m.getAnnotation(SpecCheckTest.class).order()))
        .map(m -> "passed  " + m.getName()).collect(Collectors.toList());
    // The tally is fixed at 36, so it must match the number of annotated methods in SpecChecker.
    expected.add("36 of 36 checks passed");
    assertEquals(expected, Arrays.asList(SpecCheck.grade(SpecChecker.class).split("\n")));
  }

  /** Checks declared out of order; one fails. Nested, so Surefire does not run it by itself. */
  public static class Fixture {
    private int sheets;

    @Before
    public void setup() {
      // @Before runs before each check, so second sees 10 sheets and fails against the expected 7.
      sheets = 10;
    }

    @Test
    @SpecCheckTest(order = 2)
    public void second() {
      assertEquals("sheets after printing 3", 7, sheets);
    }

    @Test
    @SpecCheckTest(order = 1)
    public void first() {
      assertEquals(10, sheets);
    }
  }

  @Test
  public void gradeOrdersChecksCarriesFailuresAndTalliesThem() {
    assertEquals("passed  first\n"
        + "FAILED  second: sheets after printing 3 expected:<7> but was:<10>\n"
        + "1 of 2 checks passed", SpecCheck.grade(Fixture.class));
    // A class JUnit can't run is reported as JUnit's initializationError, not thrown.
    String report = SpecCheck.grade(Object.class);
    // (?s) lets .* cross the line breaks in JUnit's message.
    assertTrue(report, report.matches("FAILED  initializationError: (?s).*No runnable methods\n0 of 1 checks passed"));
  }
}
