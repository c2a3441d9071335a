/*
 * Collects dictionary records into one shared static list, then runs a console loop that looks up
 * each typed line. main must call OtherRecords.check() before reading input, because lookup scans
 * only what loadrecords has added. lookup matches a word exactly against each record's headword or
 * key, and it formats each hit, turning "u:" tone syllables into a marked ü.
 */
package heb.chi.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The dictionary's start and console. It keeps the records that OtherRecords.check() hands to
 * loadrecords, then answers each line typed, a Hebrew headword or its Latin key, with every sense
 * of the matching headwords.
 */
public class Menu {

    /** Every record in the order received: headword, key, Chinese, pinyin. */
    static final List<String[]> records = new ArrayList<>();

    /** A "u:" syllable's ü and its tone digit, 1 to 4. */
    private static final Pattern U_TONE = Pattern.compile("u:([1-4])");

    /**
     * Keeps one record, after those received before it: the Hebrew headword, its Latin key, a
     * Chinese rendering and the pinyin of that rendering.
     */
    public static void loadrecords(String hebrew, String key, String chinese, String pinyin) {
        // Records are never deduplicated or sorted here, so arrival order is the order that lookup
        // scans and prints in.
        records.add(new String[] {hebrew, key, chinese, pinyin});
    }

    /**
     * The senses of every headword whose headword or key is the whole word, one line each in the
     * order written: headword, Chinese, pinyin. A sense passed twice comes once.
     */
    static Set<String> lookup(String word) {
        Set<String> senses = new LinkedHashSet<>();
        for (String[] record : records) {
            if (record[0].equals(word) || record[1].equals(word)) {
                // Each "u:" and its digit become the letter at the digit's place in the
                // four-letter string, so "u:3" takes index 2, ǚ; a "u:" without a digit 1 to 4 is
                // left as it is. The set drops a line already built, so an identical sense prints
                // once.
                senses.add(record[0] + "  " + record[2] + "  "
                        + U_TONE.matcher(record[3]).replaceAll(
                                m -> String.valueOf("ǖǘǚǜ".charAt(Integer.parseInt(m.group(1)) - 1))));
            }
        }
        return senses;
    }

    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        out.println("Type a Hebrew word or its Latin key, one a line (Ctrl-D ends):");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // readLine returns null at the end of input, which ends the session.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String word = line.trim();
            Set<String> senses = lookup(word);
            // The blank test comes before the not-found test, so an empty or all-space line gets
            // the hint rather than ": not found".
            if (word.isEmpty()) {
                out.println("Type a word, such as אב or 'b.");
            } else if (senses.isEmpty()) {
                out.println(word + ": not found");
            } else {
                senses.forEach(out::println);
            }
        }
    }
}
