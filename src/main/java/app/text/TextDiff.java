/*
 * Immutable value holding a start position and counts added and removed, with field-by-field
 * equality and a matching hash.
 */
package app.text;

public final class TextDiff{
    public final int start;
    public final int added;
    public final int removed;

    public TextDiff(int start, int added, int removed){
        this.start = start;
        this.added = added;
        this.removed = removed;
    }

    @Override
    public final boolean equals(Object other){
        if(this == other) return true;
        if(!(other instanceof TextDiff)) return false;
        TextDiff diff = (TextDiff) other;
        // Fields are compared one by one, and the first mismatch returns false, so all three must
        // match for equality.
        if (start != diff.start) return false;
        if (added != diff.added) return false;
        if (removed != diff.removed) return false;
        return true;
    }

    @Override
    public final int hashCode(){
        // Combines the fields with the multiplier 31. For example, start 2, added 3 and removed 1
        // give (2*31+3)*31+1 = 2016; overflow simply wraps around.
        return (((start * 31) + added) * 31) + removed;
    }

    @Override
    public final String toString(){
        return "TextDiff(start=" + start + ", added=" + added + ", removed=" + removed + ')';
    }
}
