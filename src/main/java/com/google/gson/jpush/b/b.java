/*
 * Implements method a on a reader of type a. When the reader is an h it calls o() on it and
 * returns; otherwise it takes the reader's field i, obtaining the value from access$6700 when i is
 * zero, and rewrites 13, 12 or 14 to 9, 8 or 10. Any other value raises IllegalStateException with
 * a message built from the z table and values taken from the reader. A static initializer builds
 * the four-entry z table when the class loads, one character at a time.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u;

final class b extends u {
    /**
     * Filled in index order 0 to 3 by the static initializer; a uses all four entries in its error
     * message.
     */
    private static final String[] z;

    @Override
    public final void a(a reader) {
        if (reader instanceof h) {
            ((h) reader).o();
            return;
        }
        int p = reader.i == 0 ? a.access$6700(reader) : reader.i;
        // Each accepted value is lowered by exactly four and stored back in reader.i, where later
        // calls on the reader see it.
        if (p == 13) {
            reader.i = 9;
        } else if (p == 12) {
            reader.i = 8;
        } else if (p == 14) {
            reader.i = 10;
        } else {
            // The message order is z[2], f(), z[1], access$6800, z[0], u(), z[3], q().
            throw new IllegalStateException(new StringBuilder(z[2]).append(reader.f()).append(z[1]).append(a.access$6800(reader)).append(z[0]).append(reader.u()).append(z[3]).append(reader.q()).toString());
        }
    }

    // Decodes the XOR-obfuscated message table.
    static {
        String[] strArr = new String[4];
        String str = "";
        // slot starts at -1, so the default case stores the first entry at index 0; slot then
        // advances 0, 1, 2 as indexes 1, 2 and 3 are filled.
        int slot = -1;
        String[] result = strArr;
        int index = 0;
        outer:
        while (true) {
            char[] chars = str.toCharArray();
            int length = chars.length;
            int pos;
            int decoded;
            if (length <= 1) {
                pos = 0;
                decoded = 0;
            } else {
                pos = 0;
                decoded = 1;
            }
            while (true) {
                if (decoded == 0) {
                    int keyPos = pos;
                    char[] target = chars;
                    while (true) {
                        char c = target[pos];
                        int key;
                        // Keys repeat every five positions; e.g. position 7 gives 7 % 5 = 2 and
                        // key 97.
                        switch (keyPos % 5) {
                            case 0:
                                key = 110;
                                break;
                            case 1:
                                key = 83;
                                break;
                            case 2:
                                key = 97;
                                break;
                            case 3:
                                key = 76;
                                break;
                            default:
                                key = 115;
                                break;
                        }
                        // Each character is XORed with its position's key exactly once, since pos
                        // moves one step per pass.
                        target[pos] = (char) (key ^ c);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        target = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    decoded = 1;
                    continue;
                }
                // When pos reaches length all characters are done, and the interned result is
                // stored at index.
                if (length <= pos) {
                    String intern = new String(chars).intern();
                    switch (slot) {
                        case 0:
                            strArr[index] = intern;
                            str = "";
                            index = 2;
                            strArr = result;
                            slot = 1;
                            continue outer;
                        case 1:
                            strArr[index] = intern;
                            index = 3;
                            strArr = result;
                            str = "";
                            slot = 2;
                            continue outer;
                        case 2:
                            strArr[index] = intern;
                            // Only the third slot publishes the array to z, after index 3 is
                            // written.
                            z = result;
                            break outer;
                        default:
                            strArr[index] = intern;
                            str = "";
                            index = 1;
                            strArr = result;
                            slot = 0;
                            continue outer;
                    }
                }
                decoded = 0;
            }
        }
    }
}
