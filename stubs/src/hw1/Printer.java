// Stand-in: the class that the checker's user writes for the homework. It lets the checker build
// and run here; stubs/ is laid out as such a user's project folder.
package hw1;

/**
 * A printer that holds paper up to a maximum and a supply of ink, used up by the pages printed.
 */
public class Printer {
  /** Ink in a full supply. */
  public static final double INK_CAPACITY = 2.0;

  /** Ink used by one printed page. */
  public static final double INK_USAGE = 0.0023;

  private int maxPaper;
  private int paper;
  private int totalPaperUse;
  private double ink = INK_CAPACITY;

  public Printer(int maxPaper) {
    this(maxPaper, 0);
  }

  public Printer(int maxPaper, int paper) {
    this.maxPaper = maxPaper;
    this.paper = paper;
  }

  public void addPaper(int sheets) {
    paper = Math.min(paper + sheets, maxPaper);
  }

  public void print(int pages) {
    int sheets = Math.min(pages, paper);
    use(sheets, sheets);
  }

  public void printTwoSided(int pages) {
    int sheets = Math.min((pages + 1) / 2, paper);
    use(sheets, Math.min(pages, 2 * sheets));
  }

  public int getCurrentPaper() {
    return paper;
  }

  public int getTotalPaperUse() {
    return totalPaperUse;
  }

  public boolean isInkOut() {
    return ink < INK_USAGE;
  }

  public void replaceInk() {
    ink = INK_CAPACITY;
  }

  private void use(int sheets, int pages) {
    paper -= sheets;
    totalPaperUse += sheets;
    ink -= pages * INK_USAGE;
  }
}
