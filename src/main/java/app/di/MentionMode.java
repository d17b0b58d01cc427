package app.di;

/**
 * Sort type of the mention list (the sort sheet's nine options), stored by ordinal. CUSTOM is the
 * user's drag order.
 */
public enum MentionMode {
    CUSTOM,
    NEWEST,
    OLDEST,
    NAME_ASC,
    NAME_DESC,
    COUNT_ASC,
    COUNT_DESC,
    TARGET_ASC,
    TARGET_DESC
}
