/*
 * Exercises, under Robolectric, calls that need a real Android runtime. It covers coroutine
 * exception routing through CommonUtils.handleCoroutineException, the action bar title of
 * MainActivity following navigation, and the storage built by ContextProvider. It also covers the
 * layered background of MaterialButtonHelper, cursor rows recorded as dropped events by
 * NativeAdHandler, and the clear action of ResultOrClearClickListener. Each test builds its own
 * objects and checks them through public fields and getters; the themed context is the only member
 * the tests have in common.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import app.calculate.ui.NativeAdHandler;
import app.calculate.ui.ResultOrClearClickListener;
import app.material.button.MaterialButtonHelper;
import com.dralano.acsize.MainActivity;
import com.dralano.airconditioner.calculate.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import events.DroppedEvent;
import eventstore.MessageHistoryLoader;
import g7.DataCollectionConfigStorage;
import java.util.Arrays;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import textinput.InputFormHolder;
import z6.Publisher;

@RunWith(RobolectricTestRunner.class)
public class AndroidPublicCallsTest {
    /**
     * Wrapping the application in the app theme makes widgets created from this context, such as
     * the MaterialButton and EditText below, resolve their styles from that theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    // Here, not in the plain class: kotlin's addSuppressed probes android.os.Build, which fails outside a sandbox.
    @Test
    public void coroutineExceptionGoesToTheHandlerAndAThrowingHandlerWrapsIt() {
        // A one-slot array lets the lambdas, which may only capture effectively final variables,
        // record the exception they are handed.
        Throwable[] seen = new Throwable[1];
        Exception original = new Exception("boom");
        // First case: the handler returns normally, so the exact exception object passed in must
        // reach it unwrapped.
        CommonUtils.handleCoroutineException(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, exception) -> {
            seen[0] = exception;
            return Unit.INSTANCE;
        }), original);
        assertSame(original, seen[0]);

        Thread thread = Thread.currentThread();
        // Second case: a handler that throws has its failure sent to the current thread's uncaught
        // exception handler, so a recorder is swapped in for the duration of the call.
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, exception) -> seen[0] = exception);
        IllegalStateException handlerFailure = new IllegalStateException();
        try {
            CommonUtils.handleCoroutineException(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, exception) -> {
                throw handlerFailure;
            }), original);
        } finally {
            // Restoring in finally keeps the recorder from leaking into later tests on this
            // thread, even if the call throws.
            thread.setUncaughtExceptionHandler(previous);
        }
        // The report must be a new RuntimeException whose cause is the handler's own failure and
        // which carries the first exception as suppressed.
        assertEquals(RuntimeException.class, seen[0].getClass());
        assertSame(handlerFailure, seen[0].getCause());
        assertTrue(Arrays.asList(seen[0].getSuppressed()).contains(original));
    }

    @Test
    public void actionBarTitleFollowsTheCurrentDestination() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs posted work so the title reflects the start destination.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
        // Navigating by id must retitle the bar with the new destination's label, again only once
        // the looper has run.
        activity.navController.navigate(R.id.nav_gallery);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gallery", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void storageIsBuiltFromContextPersistenceKeyAndPublisher() {
        // The app object is built with persistence key "key"; the provider must pass that key,
        // this same context and the Publisher from the app's component runtime into the storage it
        // returns.
        FirebaseApp app = new FirebaseApp("key");
        DataCollectionConfigStorage storage = (DataCollectionConfigStorage) new ContextProvider(app, context).get();
        assertSame(context, storage.context);
        assertEquals("key", storage.persistenceKey);
        assertSame(app.componentRuntime.get(Publisher.class), storage.publisher);
    }

    @Test
    public void buttonBackgroundIsBuiltInLayersAndUpdatedInPlace() {
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, ShapeAppearanceModel.builder().build());
        // Inset, stroke width and red stroke are set before updateBackground so that the first
        // build of the layers uses them.
        helper.insetTop = 6;
        helper.strokeWidth = 2;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.updateBackground();
        // The background must be a RippleDrawable that is the helper's own layer object, with the
        // stroke shape as its mask layer.
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(helper.backgroundLayers, ripple);
        assertSame(ripple.findDrawableByLayerId(android.R.id.mask), helper.getStrokeShape());
        // The fill layer carries the red stroke, while the inner layer's stroke stays transparent.
        MaterialShapeDrawable fill = helper.getShapeDrawable(false);
        MaterialShapeDrawable inner = helper.getShapeDrawable(true);
        assertEquals(Color.RED, fill.getStrokeColor().getDefaultColor());
        assertEquals(Color.TRANSPARENT, inner.getStrokeColor().getDefaultColor());

        button.setPadding(0, 12, 0, 12);
        helper.updateVerticalInsets(10, 3);
        // The expected values fit padding shifted by the change in each inset: top 12 + (10 - 6) =
        // 16, bottom 12 + (3 - 0) = 15; the bottom inset is never set in this test.
        assertEquals(16, button.getPaddingTop());
        assertEquals(15, button.getPaddingBottom());

        // A new shape model must reach the fill, the inner layer and the stroke mask by identity.
        ShapeAppearanceModel rounded = ShapeAppearanceModel.builder().setAllCornerSizes(8).build();
        helper.setShapeAppearanceModel(rounded);
        assertSame(rounded, helper.getShapeDrawable(false).getShapeAppearanceModel());
        assertSame(rounded, helper.getShapeDrawable(true).getShapeAppearanceModel());
        assertSame(rounded, helper.getStrokeShape().getShapeAppearanceModel());

        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        // After the width is changed to 5 and the colour to blue, the fill takes the very same
        // ColorStateList object and both layers take width 5.
        helper.updateStrokeColors();
        fill = helper.getShapeDrawable(false);
        assertEquals(5, fill.getStrokeWidth(), 0);
        assertSame(helper.strokeColor, fill.getStrokeColor());
        assertEquals(5, helper.getShapeDrawable(true).getStrokeWidth(), 0);
    }

    @Test
    public void cursorRowsAreRecordedAsTooOldDrops() {
        // Three rows: source "a" with counts 3 and 2, and source "b" with count 1.
        MatrixCursor cursor = new MatrixCursor(new String[] {"count", "source"});
        cursor.addRow(new Object[] {3, "a"});
        cursor.addRow(new Object[] {2, "a"});
        cursor.addRow(new Object[] {1, "b"});
        MessageHistoryLoader loader = new MessageHistoryLoader();
        // apply returns null; the loader then holds per-source totals as longs under
        // MESSAGE_TOO_OLD: a = 3 + 2 = 5 and b = 1.
        assertNull(new NativeAdHandler(loader).apply(cursor));
        assertEquals(Map.of("a", Map.of(DroppedEvent.Reason.MESSAGE_TOO_OLD, 5L), "b", Map.of(DroppedEvent.Reason.MESSAGE_TOO_OLD, 1L)),
                loader.droppedEvents);
    }

    @Test
    public void clearingActionEmptiesTheFieldAndRefreshesOnlyWithAField() {
        EditText editText = new EditText(context);
        editText.setText("12");
        InputFormHolder holder = new InputFormHolder(editText);
        holder.hasText = true;
        // Action code 1 on a holder that wraps a field empties the text and resets hasText.
        new ResultOrClearClickListener(1, holder).onClick(null);
        assertEquals("", editText.getText().toString());
        assertFalse(holder.hasText);

        // With no field, the same action leaves hasText true, so the flag is reset only when a
        // field exists.
        InputFormHolder empty = new InputFormHolder(null);
        empty.hasText = true;
        new ResultOrClearClickListener(1, empty).onClick(null);
        assertTrue(empty.hasText);
    }
}
