/*
 * Runs CommonUtils helpers and a few classes on the plain JVM, without Robolectric. It covers
 * constraint solving of a match-parent widget, a lookup of a destination or its parent graph in a
 * set of ids, an argument check, flag tests, boxing of Kotlin classes, reading a seek table from
 * bytes, and the heartbeat registered by ContainerCallbackImpl. Each test builds its inputs by
 * hand and reads results back through public fields.
 */
package app.core;

import static org.junit.Assert.*;

import a4.SeekTable;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import j4.ByteReader;
import java.nio.ByteBuffer;
import java.util.Set;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;

public class PublicCallsTest {
    @Test
    public void matchParentWidgetIsResolvedInTheSolverUnlessTheContainerWraps() throws Exception {
        // The container sits at 0,0 and is 200 wide and 100 high.
        ConstraintWidgetContainer container = new ConstraintWidgetContainer(0, 0, 200, 100);
        ConstraintWidget widget = new ConstraintWidget();
        widget.setHorizontalDimensionBehaviour(DimensionBehaviour.MATCH_PARENT);
        widget.setVerticalDimensionBehaviour(DimensionBehaviour.MATCH_PARENT);
        widget.mLeft.mMargin = 10;
        widget.mRight.mMargin = 20;
        widget.mTop.mMargin = 8;
        // The minimum height of 120 exceeds the container's 100, and the baseline lies 12 below
        // the top.
        widget.setMinHeight(120);
        widget.setBaselineDistance(12);
        LinearSystem system = new LinearSystem();
        // checkMatchParent adds the widget's equations to the system, and minimize() solves them.
        CommonUtils.checkMatchParent(container, system, widget);
        system.minimize();
        // Worked values: left = margin 10, right = 200 - margin 20 = 180, bottom = container
        // height 100, baseline = top margin 8 + 12 = 20.
        assertEquals(10, system.getObjectVariableValue(widget.mLeft));
        assertEquals(180, system.getObjectVariableValue(widget.mRight));
        assertEquals(100, system.getObjectVariableValue(widget.mBottom));
        assertEquals(20, system.getObjectVariableValue(widget.mBaseline));
        // The width is 180 - 10 = 170, but the stored height is the minimum 120 even though the
        // solved bottom minus top is 92; both axes end with resolution 2.
        assertArrayEquals(new int[] {10, 8, 170, 120, 2, 2}, new int[] {widget.getX(), widget.getY(),
                widget.getWidth(), widget.getHeight(), widget.mHorizontalResolution, widget.mVerticalResolution});

        container.setHorizontalDimensionBehaviour(DimensionBehaviour.WRAP_CONTENT);
        container.setVerticalDimensionBehaviour(DimensionBehaviour.WRAP_CONTENT);
        // A container that wraps content on both axes leaves the widget unresolved: both
        // resolutions read -1, although the previous call left them at 2.
        CommonUtils.checkMatchParent(container, new LinearSystem(), widget);
        assertEquals(-1, widget.mHorizontalResolution);
        assertEquals(-1, widget.mVerticalResolution);
    }

    @Test
    public void destinationOrAParentGraphIsInTheSet() {
        // A graph with id 1 holds a destination with id 2.
        NavGraph graph = new NavGraphNavigator(new NavigatorProvider()).createDestination();
        graph.setId(1);
        NavDestination destination = new NavDestination("test");
        destination.setId(2);
        graph.addDestination(destination);
        // The result is true for the destination's own id and for its parent graph's id, and false
        // for an id that is neither.
        assertTrue(CommonUtils.isDestinationInGraph(destination, Set.of(2)));
        assertTrue(CommonUtils.isDestinationInGraph(destination, Set.of(1)));
        assertFalse(CommonUtils.isDestinationInGraph(destination, Set.of(3)));
    }

    @Test
    public void checkFlagProviderBoxingTaskAndMeasureCalls() {
        // Negative values throw with the message "<name> cannot be negative but was: <value>",
        // while zero passes.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> CommonUtils.checkNonNegative("size", -3));
        assertEquals("size cannot be negative but was: -3", error.getMessage());
        CommonUtils.checkNonNegative("size", 0);
        // 6 & 4 = 4 gives true; 6 & 5 = 4, not 5, gives false; a zero mask passes.
        assertTrue(CommonUtils.hasFlag(6, 4));
        assertFalse(CommonUtils.hasFlag(6, 5));
        assertTrue(CommonUtils.hasFlag(6, 0));
        // Each get() returns a new object.
        assertNotSame(CommonUtils.INSTANCE.get(), CommonUtils.INSTANCE.get());
        // The primitive int maps to Integer and void to Void, while the non-primitive String comes
        // back as is.
        assertEquals(Integer.class, CommonUtils.toBoxedClass(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(Void.class, CommonUtils.toBoxedClass(Reflection.getOrCreateKotlinClass(void.class)));
        assertEquals(String.class, CommonUtils.toBoxedClass(Reflection.getOrCreateKotlinClass(String.class)));
        // then() ignores its argument and yields a result of Boolean.TRUE.
        assertEquals(Boolean.TRUE, CommonUtils.INSTANCE.then("ignored").getResult());
        assertThrows(NullPointerException.class, () -> CommonUtils.INSTANCE.measureChild(1, 2, null));
    }

    @Test
    public void seekTableIsReadToTheEndOrUntilMinusOne() {
        // After a zero byte and an int of 38 (the bytes left in the 43-byte block), each entry is
        // a long sample number, a long offset and a short: 100/7, then 200/9, with the trailing
        // bytes left zero.
        ByteBuffer block = ByteBuffer.allocate(43).put((byte) 0).putInt(38).putLong(100).putLong(7).putShort((short) 0)
                .putLong(200).putLong(9);
        ByteReader reader = new ByteReader(block.array());
        SeekTable table = CommonUtils.readIndexTable(reader);
        assertArrayEquals(new long[] {100, 200}, table.pointSampleNumbers);
        assertArrayEquals(new long[] {7, 9}, table.pointOffsets);
        // The reader must end at 43, past the whole block, not just past the last entry read.
        assertEquals(43, reader.position);

        // The second block holds length 54 over 59 bytes: one entry 100/7, then a sample number of
        // -1 that stops reading; the reader still ends at 59.
        block = ByteBuffer.allocate(59).put((byte) 0).putInt(54).putLong(100).putLong(7).putShort((short) 0).putLong(-1);
        reader = new ByteReader(block.array());
        table = CommonUtils.readIndexTable(reader);
        assertArrayEquals(new long[] {100}, table.pointSampleNumbers);
        assertArrayEquals(new long[] {7}, table.pointOffsets);
        assertEquals(59, reader.position);
    }

    @Test
    public void heartBeatIsRegisteredOnReturnToTheForegroundOnly() {
        FirebaseApp app = new FirebaseApp("app");
        ContainerCallbackImpl callback = new ContainerCallbackImpl(app);
        // Going to the background registers nothing; only the return to the foreground (false)
        // adds one heartbeat.
        callback.onBackgroundStateChanged(true);
        assertEquals(0, app.defaultHeartBeatController.get().heartBeats);
        callback.onBackgroundStateChanged(false);
        assertEquals(1, app.defaultHeartBeatController.get().heartBeats);
    }
}
