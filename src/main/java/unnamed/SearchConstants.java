package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Constants that can be used when submitting search requests.
 */
public class SearchConstants {

  /** Extra key for search query. */
  @RecentlyNonNull public static final String queryKey = "query";

  /** Intent action for search. */
  @RecentlyNonNull public static final String sourceAction = "com.google.android.gms.actions.SEARCH_ACTION";
}
