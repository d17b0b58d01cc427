/*
 * Immutable record of one row of the mention table: an id, name, translation, counter, max,
 * description and position. The constructor rejects null strings through NullChecks, and copy
 * builds a variant from an existing instance. equals, hashCode and toString all cover the same
 * seven fields, so two instances with equal fields are interchangeable as map keys or set members.
 */
package app.mention;

import runtime.NullChecks;

public final class Mention {
    public final int counter;
    public final String description;
    public final int max;
    public final int mentionId;
    public final String mentionName;
    public final int position;
    public final String translation;

    /**
     * Fails fast on any null string before assigning, so every constructed instance holds a
     * non-null name, translation and description.
     */
    public Mention(int mentionId, String mentionName, String translation, int counter, int max, String description, int position) {
        NullChecks.checkParameterNotNull("name", mentionName);
        NullChecks.checkParameterNotNull("translation", translation);
        NullChecks.checkParameterNotNull("description", description);
        this.mentionId = mentionId;
        this.mentionName = mentionName;
        this.translation = translation;
        this.counter = counter;
        this.max = max;
        this.description = description;
        this.position = position;
    }

    // Copies a mention; set bits in mask keep the original name (2), counter (8) or position (0x40).
    public static Mention copy(Mention mention, String name, int counter, int position, int mask) {
        // Id, translation, max and description are always taken from mention, whatever the mask.
        int mentionId = mention.mentionId;
        // A cleared bit takes the argument instead. For mask 0x48 the name comes from the
        // argument, while counter and position are kept from mention.
        String mentionName = (mask & 2) != 0 ? mention.mentionName : name;
        String translation = mention.translation;
        int newCounter = (mask & 8) != 0 ? mention.counter : counter;
        int max = mention.max;
        String description = mention.description;
        int newPosition = (mask & 0x40) != 0 ? mention.position : position;
        NullChecks.checkParameterNotNull("name", mentionName);
        NullChecks.checkParameterNotNull("translation", translation);
        NullChecks.checkParameterNotNull("description", description);
        return new Mention(mentionId, mentionName, translation, newCounter, max, description, newPosition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mention)) {
            return false;
        }
        Mention mention = (Mention) obj;
        // Strings are compared by value through areEqual and ints directly; all seven fields must
        // match.
        return this.mentionId == mention.mentionId && NullChecks.areEqual(this.mentionName, mention.mentionName) && NullChecks.areEqual(this.translation, mention.translation) && this.counter == mention.counter && this.max == mention.max && NullChecks.areEqual(this.description, mention.description) && this.position == mention.position;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor parameter order: each step adds the next field's hash
        // and multiplies by 31, and position is added last without a multiply.
        return Integer.hashCode(this.position) + mixHash(this.description, (Integer.hashCode(this.max) + ((Integer.hashCode(this.counter) + mixHash(this.translation, mixHash(this.mentionName, Integer.hashCode(this.mentionId) * 31, 31), 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "MentionEntity(id=" + this.mentionId + ", name=" + this.mentionName + ", translation=" + this.translation + ", counter=" + this.counter + ", max=" + this.max + ", description=" + this.description + ", position=" + this.position + ")";
    }

    // Description falls back to "" when bit 0x20 of mask is set; position is always 0.
    public Mention(int mentionId, int counter, int max, int mask, int marker, String mentionName, String translation, String description) {
        this(mentionId, mentionName, translation, counter, max, (mask & 0x20) != 0 ? "" : description, 0);
    }

    /**
     * For example, mixHash("a", 0, 31) is (0 + 97) * 31 = 3007.
     */
    private static int mixHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
