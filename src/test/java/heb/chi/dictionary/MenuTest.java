/*
 * Checks Menu against the full record set. Before each test the static list is emptied and
 * reloaded, so counts and order do not build up across tests. The tests cover load order, exact
 * lookup by headword and by shared key, u-tone rendering, and a whole console session run through
 * redirected standard streams.
 */
package heb.chi.dictionary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {

    @BeforeEach
    void load() {
        Menu.records.clear();
        OtherRecords.check();
    }

    @Test
    void loadingKeepsEveryRecordInOrder() {
        // The count and the first and last entries show that every record arrives once and in
        // order; the two "אב" entries show that a headword may repeat with different senses.
        assertEquals(1390, Menu.records.size());
        assertArrayEquals(new String[] {"אב", "'b", "天父", "tiān fù"}, Menu.records.get(0));
        assertArrayEquals(new String[] {"אב", "'b", "师傅", "shī fù"}, Menu.records.get(1));
        assertArrayEquals(new String[] {"תשומת לב", "tswmt lb", "注意", "zhù yì"}, Menu.records.get(1389));
    }

    @Test
    void hebrewLookUpShowsARepeatedSenseOnceAndFindsTwoWordHeadwordsWhole() {
        assertEquals(List.of("אדמה  土  tǔ", "אדמה  土地  tǔ dì"), List.copyOf(Menu.lookup("אדמה")));
        assertEquals(List.of("אי פעם  始终  shǐ zhōng"), List.copyOf(Menu.lookup("אי פעם")));
    }

    @Test
    void sharedKeyShowsEachSenseUnderItsOwnHeadword() {
        // One key can serve several headwords; results follow record order, and each line names
        // its own headword.
        assertEquals(List.of("אז  从而  cóng ér", "אז  则  zé", "עז  凶猛的  xiōng měng de",
                "עץ  日志  rì zhì", "עץ  木  mù"), List.copyOf(Menu.lookup("'z")));
    }

    @Test
    void uSyllablesShowAsToneMarkedU() {
        assertEquals(List.of("בת  女儿  nǚ ér"), List.copyOf(Menu.lookup("בת")));
        assertEquals(List.of("ירוק  绿  lǜ"), List.copyOf(Menu.lookup("ירוק")));
    }

    @Test
    void sessionAnswersAWordAnEmptyLineAndAnUnknownWord() throws Exception {
        // main reloads the records itself, so the list is emptied again here to keep a single
        // copy.
        Menu.records.clear();
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The padded first line checks trimming, while the empty line and "xyz" reach the hint
        // branch and the not-found branch.
        System.setIn(new ByteArrayInputStream(" בת \n\nxyz\n".getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Menu.main(new String[0]);
        } finally {
            // Restoring the streams in finally keeps later tests on the real console even if main
            // throws.
            System.setIn(stdin);
            System.setOut(stdout);
        }
        assertEquals(List.of("Type a Hebrew word or its Latin key, one a line (Ctrl-D ends):",
                "בת  女儿  nǚ ér", "Type a word, such as אב or 'b.", "xyz: not found"),
                printed.toString(StandardCharsets.UTF_8).lines().toList());
    }
}
