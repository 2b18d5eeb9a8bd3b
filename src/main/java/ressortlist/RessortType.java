package ressortlist;

/**
 * The kinds of article list RessortFragmentFactory makes: a ressort of the config, the news ticker,
 * or the results of the stored search term.
 */
public enum RessortType {
    COMMON_RESSORT,
    TICKER,
    SEARCH
}
