/*
 * Generates the bundled dictionary. It derives an AES key from a resource name and creates a
 * SQLite file in the Robolectric cache directory with the dict_italian table. It inserts one row
 * per WORDS entry, with the meaning encrypted and Base64-encoded and both flags at 0, then copies
 * the file over the asset in the source tree.
 */
package app.database;

import android.content.Context;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.teltator.italiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds src/main/assets/dict_italian.sqlite (not a test; run it with
 * mvn test -Dtest=MakeDictionaryData). The key is taken at run time the way HomeFragment takes it:
 * the entry name of R.id.ItalianDicti0123offline plus "@"; meanings are stored as Base64 of
 * AES/ECB/PKCS5 under it, as WordCursorAdapter and MeaningWordActivity decrypt them.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeDictionaryData {
    /**
     * Pairs of Italian word and English meaning; only the meaning is encrypted, so italian_word
     * stays plain text.
     */
    static final String[][] WORDS = {
            {"acqua", "water"}, {"albero", "tree"}, {"amico", "friend"}, {"amore", "love"},
            {"anno", "year"}, {"bambino", "child"}, {"bello", "beautiful"}, {"bere", "to drink"},
            {"bianco", "white"}, {"buongiorno", "good morning"}, {"cane", "dog"},
            {"casa", "house, home"}, {"cielo", "sky"}, {"ciao", "hello, goodbye"}, {"città", "city"},
            {"cuore", "heart"}, {"donna", "woman"}, {"fiore", "flower"}, {"fratello", "brother"},
            {"gatto", "cat"}, {"giorno", "day"}, {"grazie", "thank you"}, {"lavoro", "work, job"},
            {"libro", "book"}, {"luna", "moon"}, {"madre", "mother"}, {"mangiare", "to eat"},
            {"mare", "sea"}, {"notte", "night"}, {"nuovo", "new"}, {"padre", "father"},
            {"pane", "bread"}, {"parlare", "to speak"}, {"piccolo", "small"}, {"ragazzo", "boy"},
            {"rosso", "red"}, {"scuola", "school"}, {"sole", "sun"}, {"strada", "street, road"},
            {"tempo", "time, weather"}, {"uomo", "man"}, {"verde", "green"}, {"vino", "wine"},
            {"vita", "life"},
    };

    @Test
    public void make() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The key bytes are the UTF-8 of this name. AES accepts only 16, 24 or 32 bytes, so init
        // throws InvalidKeyException if a rename moves the length to another size.
        String key = context.getResources().getResourceEntryName(R.id.ItalianDicti0123offline) + "@";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // One cipher serves every row: doFinal resets it to its initialized state, so each meaning
        // is encrypted on its own.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        File tmp = new File(context.getCacheDir(), "dict_italian.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(tmp, null);
        // id is never put in the rows, so SQLite assigns 1, 2, 3 and so on in insertion order.
        db.execSQL("CREATE TABLE dict_italian (id INTEGER PRIMARY KEY, italian_word TEXT, "
                + "italian_meaning TEXT, italian_history INTEGER, italian_fav INTEGER)");
        for (String[] word : WORDS) {
            ContentValues row = new ContentValues();
            row.put("italian_word", word[0]);
            row.put("italian_meaning", Base64.encodeToString(
                    cipher.doFinal(word[1].getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
            row.put("italian_history", 0);
            row.put("italian_fav", 0);
            db.insert("dict_italian", null, row);
        }
        db.close();
        // The relative path resolves against the working directory, the module root when run
        // through Maven; REPLACE_EXISTING overwrites the previous asset.
        Files.copy(tmp.toPath(), new File("src/main/assets/dict_italian.sqlite").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }
}
