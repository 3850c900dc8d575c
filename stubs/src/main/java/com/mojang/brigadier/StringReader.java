// Stand-in for Brigadier: a cursor over a command line, read word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader {
    private static final SimpleCommandExceptionType EXPECTED_INT = new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));

    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) {
            cursor++;
        }
    }

    // Everything up to the next whitespace (or the end).
    public String readUnquotedString() {
        int start = cursor;
        // This stops only at whitespace, unlike Brigadier, which stops at any character outside
        // digits, letters, underscore, minus, dot and plus.
        while (canRead() && !Character.isWhitespace(peek())) {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String word = readUnquotedString();
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            cursor = start;
            throw EXPECTED_INT.create();
        }
    }
}
