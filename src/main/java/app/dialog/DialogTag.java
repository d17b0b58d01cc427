/*
 * Pairs a DonateDialog with a string tag, both fixed at construction.
 */
package app.dialog;

public final class DialogTag {
    public final DonateDialog dialog;
    public final String tag;

    public DialogTag(DonateDialog dialog, String tag) {
        this.dialog = dialog;
        this.tag = tag;
    }
}
