/*
 * Takes both Room databases from the App's singleton component. It writes, updates and deletes
 * user mentions through the mention DAO, running each DAO lambda with Room's blocking helper. It
 * then reads the bundled texts through the suspend DAO methods of the second database, each driven
 * to completion with runBlocking.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.di.ApplicationComponent;
import app.mention.Mention;
import app.mention.MentionByIdQuery;
import app.mention.MentionDaoAction;
import app.mention.MentionDaoHolder;
import app.mention.MentionQueryLookup;
import app.quran.Ayah;
import app.quran.Sura;

import com.dortania.salawatcount.App;
import com.dortania.salawatcount.data.database.AppDataBase;
import com.dortania.salawatcount.data.database.ExternalDataBase;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pilgrimage.Pilgrimage;

/**
 * The two Room databases from the App's component: the user's mentions written and read back
 * through the mention DAO, the bundled texts read from the asset.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    // The databases as the App's singleton component builds them (SingletonProvider cases 6 to 8).
    private final ApplicationComponent component =
        (ApplicationComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();

    /**
     * Runs a DAO lambda on the calling thread through Room's blocking path; the second argument is
     * the read-only flag and the third the transaction flag, so writes run in a transaction and
     * reads run read-only.
     */
    private static Object run(RoomDatabase db, boolean write, Function1 query) {
        return DBUtil.performBlocking(db, !write, write, query);
    }

    /**
     * A Java-callable shape for a suspend DAO call: it receives the coroutine's continuation and
     * returns the result or Kotlin's suspension marker.
     */
    private interface Suspending {
        Object call(Continuation continuation);
    }

    /**
     * runBlocking passes its continuation into the block, so the suspend call completes on this
     * thread and its value becomes the return value.
     */
    private static Object await(Suspending block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.call((Continuation) continuation));
    }

    @Test
    public void mentionIsSavedCountedAndDeleted() {
        AppDataBase db = (AppDataBase) component.mentionDatabase.get();
        MentionDaoHolder dao = (MentionDaoHolder) component.salawatDao.get();
        Mention saved = new Mention(12, "Name", "Translation", 0, 100, "", 0);
        // The reads below bear out the last MentionDaoAction argument: after 0 the row reads back
        // with counter 7, and after 2 it is gone.
        run(db, true, new MentionDaoAction(dao, saved, 1));
        // A built-in mode (id up to 11) is kept out of the user's list.
        run(db, true, new MentionDaoAction(dao, new Mention(5, "Mode", "", 0, 33, "", 0), 1));

        run(db, true, new MentionDaoAction(dao, Mention.copy(saved, null, 7, 0, 2 | 0x40), 0));
        assertEquals(7, ((Mention) run(db, false, new MentionByIdQuery(12))).counter);
        // MentionQueryLookup(0) returns only id 12 although id 5 is stored, so the user list is
        // limited to ids above the built-in range.
        assertEquals(Arrays.asList(Mention.copy(saved, null, 7, 0, 2 | 0x40)), run(db, false, new MentionQueryLookup(0)));

        run(db, true, new MentionDaoAction(dao, saved, 2));
        assertNull(run(db, false, new MentionByIdQuery(12)));
        // Deleting 12 empties the user list, yet the by-id query still finds mode 5, so it does
        // not apply that id limit.
        assertEquals(0, ((List) run(db, false, new MentionQueryLookup(0))).size());
        assertEquals("Mode", ((Mention) run(db, false, new MentionByIdQuery(5))).mentionName);
        db.close();
    }

    @Test
    public void bundledTextsOpenFromTheAsset() throws Exception {
        ExternalDataBase db = (ExternalDataBase) component.externalDatabase.get();
        // The counts and texts asserted from here on come from the bundled asset; nothing in this
        // test writes them.
        List suras = (List) await(c -> db.suraDao().getSuras(c));
        assertEquals(3, suras.size());
        assertEquals("Sura 1", ((Sura) suras.get(0)).title);

        // getAyat(2) returns sura 2's verses in order, and each carries its sura's title in
        // suraName.
        List ayat = (List) await(c -> db.suraDao().getAyat(2, c));
        assertEquals(4, ayat.size());
        assertEquals("Ayah 3 of sura 2", ((Ayah) ayat.get(2)).text);
        assertEquals("Sura 2", ((Ayah) ayat.get(2)).suraName);
        // Only one of the three suras matches the search term "3".
        assertEquals(1, ((List) await(c -> db.suraDao().searchSuras("3", c))).size());

        List pilgrimages = (List) await(c -> db.ayaDao().getPilgrimages(c));
        assertEquals(4, pilgrimages.size());
        // Four pilgrimages yield three type names, so the types list is shorter than the
        // pilgrimage list.
        assertEquals(Arrays.asList("Type 1", "Type 2", "Type 3"), await(c -> db.ayaDao().getPilgrimageTypes(c)));
        Pilgrimage third = (Pilgrimage) await(c -> db.ayaDao().getPilgrimage(3, c));
        assertEquals("Pilgrimage text 3", third.title);
        assertEquals("Type 2", third.category);
        db.close();
    }
}
