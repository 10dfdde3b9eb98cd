package mx.gob.peltenia;

public class BR {
  public static final int _all = 0;

  public static final int searchQuery = 1;

  public static final int loading = 2;

  public static final int refreshing = 3;

  public static final int listener = 4;

  public static final int empty = 5;

  public static final int showEmptyState = 6;

  public static final int queja = 7;

  public static final int complaint = 9;

  public static final int viewModel = 10;

  public static final int result = 11;

  public static final int showDetails = 12;

  public static final int flag = 12;

  public static final int usuario = 14;

  public static final int selected = 15;

  public static final int title = 16;
}
