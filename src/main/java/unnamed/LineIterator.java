/*
 * Walks a string one line at a time, accepting "\n", "\r" and "\r\n" as line breaks. hasNext finds
 * the next break and caches the line bounds, and next returns that line and moves past the break.
 * For example, "a\r\nb" yields "a" then "b", "a\n" yields "a" then "", and "" yields one empty
 * line.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, MappedMarker {
    // 0: not computed yet, 1: next line ready, 2: no more lines
    public int state;

    // where the current line starts
    public int position;

    // where the current line ends
    public int endIndex;

    // length of the line break after the current line, -1 when the text ended without one
    public int delimiterLength;

    public final String text;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public final Object next() {
        // hasNext fills endIndex and delimiterLength, which this branch then reads.
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            state = 0;
            int lineEnd = this.endIndex;
            int lineStart = this.position;
            // This skips the break: after "a" in "a\r\nb", position becomes 1 + 2 = 3.
            this.position = this.delimiterLength + lineEnd;
            return this.text.subSequence(lineStart, lineEnd).toString();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        if(state != 0)
            return state == 1;
        // A value of -1 means the previous line ran to the end of the text, so no lines remain.
        // The field starts at 0, so the first call always scans.
        if (delimiterLength < 0) {
            state = 2;
            return false;
        }

        String csq = this.text;
        int lineEnd = csq.length();
        int nextStep = -1;

        // If no break is found, the line runs to the end of the text and nextStep stays -1,
        // marking it as the last line.
        for(int startIndex = position; startIndex < csq.length(); ++startIndex) {
            char c = csq.charAt(startIndex);
            if (c == '\n' || c == '\r') {
                lineEnd = startIndex;
                nextStep = 1;
                int nextIdx = startIndex + 1;
                // A "\r" followed by "\n" counts as one two-character break; a lone "\r" counts as
                // one character.
                if(c == '\r' && nextIdx < csq.length() && csq.charAt(nextIdx) == '\n') {
                    nextStep = 2;
                }
                break;
            }
        }
        state = 1;
        this.delimiterLength = nextStep;
        this.endIndex = lineEnd;
        return true;
    }
}
