/*
 * Drives the Calculate screen of MainActivity under Robolectric. Tests type into fields, choose
 * units on spinners, flip switches, click cooking labels and press Calculate, OK, Detail and
 * share, then check both the views and the CalculatorInputs held by CalculateFragment. Each test
 * calls start() for a fresh activity, which also fills the activity field that every find helper
 * reads, so start() must come first. click() and select() idle the main looper afterwards so
 * posted work has run before asserts; type() does not, and tests read inputs straight after it.
 */
package com.dralano.acsize;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculateScreenTest {
    private MainActivity activity;

    @BeforeClass
    public static void selectSpinnersAsAndroidDoes() {
        // Set before any test runs, so that select() reaches the screen's selection listeners,
        // which the unit tests rely on; it is cleared after the class so other test classes keep
        // the default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void restoreSpinnerShadow() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private CalculateFragment start() {
        // Idling before the lookup lets navigation commit the start fragment; the cast holds only
        // while the nav host's primary fragment is the Calculate screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (CalculateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        // No idle follows, so the test relies on the screen updating its inputs during setText
        // itself.
        field(id).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void select(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        idle();
    }

    private int position(int id) {
        return ((Spinner) activity.findViewById(id)).getSelectedItemPosition();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void room(String area, String height, String maxTemp, String desiredTemp) {
        type(R.id.edt_area, area);
        type(R.id.edt_height, height);
        type(R.id.edt_max_temp, maxTemp);
        type(R.id.edt_desired_temp, desiredTemp);
    }

    private String calculate() {
        // The result overlay is opened, its BTU text read and then closed with OK, so the next
        // calculation starts from the form.
        click(R.id.btn_calculate);
        String btu = text(R.id.tv_result_btu);
        click(R.id.btn_ok);
        return btu;
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    private int background(int id) {
        // The cast holds only for views whose background is a plain ColorDrawable, as the cooking
        // labels' are.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void fieldsCapAndParseWhatIsTyped() {
        CalculateFragment fragment = start();
        type(R.id.edt_area, "12000");
        type(R.id.edt_number_of_people, "4");
        type(R.id.edt_refrigerator, "two");
        type(R.id.edt_max_temp, "5");
        // Area over 10000 is rewritten to "10000", "two" leaves refrigerators at 0, and a maximum
        // of 5 stays in the field but reads as 0, the "no value" mark.
        assertEquals("10000", text(R.id.edt_area));
        assertEquals(10000f, fragment.inputs.area, 0f);
        assertEquals(4, fragment.inputs.peopleCount);
        assertEquals(0, fragment.inputs.refrigeratorCount);
        assertEquals("5", text(R.id.edt_max_temp));
        assertEquals(0f, fragment.inputs.maxTemperature, 0f);
    }

    @Test
    public void unitChoiceConvertsMovesTheOtherSpinnerAndIsRestored() {
        CalculateFragment fragment = start();
        room("20", "3", "30", "20");
        // Area and height share one unit spinner pair, as do the two temperatures, so choosing one
        // moves the other.
        select(R.id.sp_area, 1);
        select(R.id.sp_desired_temp, 1);
        assertEquals(1, position(R.id.sp_height));
        assertEquals(1, position(R.id.sp_max_temp));
        // Worked: 20 m² × 10.76391 = 215.2782 ft²; 3 m / 0.3048 = 9.84252 ft; 30 °C × 9/5 + 32 =
        // 86, shown as "86.0"; 20 °C becomes 68 °F.
        assertEquals(215.2782f, fragment.inputs.area, 0.001f);
        assertEquals(9.84252f, fragment.inputs.height, 0.0001f);
        assertEquals("86.0", text(R.id.edt_max_temp));
        assertEquals(68f, fragment.inputs.desiredTemperature, 0f);
        // The choices are saved in default shared preferences, and a fresh start() must bring all
        // four spinners back to position 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("SAVE_UNIT", 0));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("SAVE_UNIT_TEMP", 0));
        start();
        for (int id : new int[] {R.id.sp_area, R.id.sp_height, R.id.sp_max_temp, R.id.sp_desired_temp}) {
            assertEquals(1, position(id));
        }
    }

    @Test
    public void switchesSetTheRoomConditions() {
        CalculateFragment fragment = start();
        // Each switch sets its flag, and a second click clears it.
        click(R.id.sw_extremely_sunny);
        click(R.id.sw_poorly_insulated);
        click(R.id.sw_large_window);
        assertTrue(fragment.inputs.extremelySunny && fragment.inputs.poorlyInsulated && fragment.inputs.largeWindow);
        click(R.id.sw_poorly_insulated);
        assertFalse(fragment.inputs.poorlyInsulated);
    }

    @Test
    public void cookingLabelsActAsARadioGroupThatCanBeSwitchedOff() {
        CalculateFragment fragment = start();
        // Low, medium and high give 1000, 2000 and 4000; the chosen label turns green and the
        // others gray.
        click(R.id.tv_cooking_low);
        click(R.id.tv_cooking_high);
        assertEquals(4000, fragment.inputs.cookingLevel);
        assertEquals(color(R.color.green), background(R.id.tv_cooking_high));
        assertEquals(color(R.color.gray), background(R.id.tv_cooking_low));
        click(R.id.tv_cooking_medium);
        assertEquals(2000, fragment.inputs.cookingLevel);
        assertEquals(color(R.color.gray), background(R.id.tv_cooking_high));
        // Clicking the chosen label again sets the level to 0 and grays it.
        click(R.id.tv_cooking_medium);
        assertEquals(0, fragment.inputs.cookingLevel);
        assertEquals(color(R.color.gray), background(R.id.tv_cooking_medium));
        click(R.id.tv_cooking_low);
        // After a trip to the gallery and back, the low level and its green label are still shown.
        activity.navController.navigate(R.id.nav_gallery);
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(1000, fragment.inputs.cookingLevel);
        assertEquals(color(R.color.green), background(R.id.tv_cooking_low));
    }

    @Test
    public void calculateShowsTheResultOverBothUnitSystemsAndHidesTheBanner() {
        CalculateFragment fragment = start();
        room("20", "3", "35", "25");
        click(R.id.sw_extremely_sunny);
        type(R.id.edt_number_of_people, "3");
        type(R.id.edt_refrigerator, "1");
        click(R.id.tv_cooking_low);
        click(R.id.btn_calculate);
        // The overlay is attached to the fragment's root view while the result shows.
        assertSame(fragment.rootView, fragment.resultDialogView.getParent());
        assertEquals("10810.00 BTU", text(R.id.tv_result_btu));
        // 10810 / 12000 BTU per refrigeration ton = 0.9008, shown as 0.90.
        assertEquals("= 0.90 RT", text(R.id.tv_result_rt));
        // While the result shows, the banner is hidden and the main layout drops its bottom
        // padding.
        assertEquals(View.INVISIBLE, MainActivity.adView.getVisibility());
        assertEquals(0, MainActivity.main_layout.getPaddingBottom());
        click(R.id.btn_ok);
        // The area and maximum temperature spinners move their partners, so the 35 and 25 °C
        // already entered carry over in Fahrenheit, while area and height are retyped in feet;
        // 6105.05 / 12000 = 0.51 RT.
        select(R.id.sp_area, 1);
        select(R.id.sp_max_temp, 1);
        type(R.id.edt_area, "100");
        type(R.id.edt_height, "10");
        click(R.id.btn_calculate);
        assertEquals("6105.05 BTU", text(R.id.tv_result_btu));
        assertEquals("= 0.51 RT", text(R.id.tv_result_rt));
    }

    @Test
    public void missingOrWrongInputMarksTheFieldsToastsAndScrollsToTheTop() {
        CalculateFragment fragment = start();
        type(R.id.edt_max_temp, "20");
        type(R.id.edt_desired_temp, "30");
        click(R.id.btn_calculate);
        // With errors, no overlay opens; empty area and height get the invalid notice, the maximum
        // of 20 passes, and a desired 30 above it gets its own notice.
        assertNull(fragment.resultDialogView.getParent());
        assertEquals(activity.getString(R.string.invalid_notice), field(R.id.edt_area).getError().toString());
        assertEquals(activity.getString(R.string.invalid_notice), field(R.id.edt_height).getError().toString());
        assertNull(field(R.id.edt_max_temp).getError());
        assertEquals(activity.getString(R.string.desired_need_smaller_than_maximum_notice),
                field(R.id.edt_desired_temp).getError().toString());
        assertEquals(activity.getString(R.string.toast_error_mes), ShadowToast.getTextOfLatestToast());
        // A toast appears and the form scrolls back to the top.
        assertEquals(0, ((ScrollView) activity.findViewById(R.id.scroll_view)).getScrollY());
    }

    private CalculateFragment startAndCalculate() {
        // The calculation leaves the overlay open for the test that calls this.
        CalculateFragment fragment = start();
        room("20", "3", "35", "25");
        type(R.id.edt_number_of_people, "3");
        click(R.id.tv_cooking_high);
        click(R.id.btn_calculate);
        return fragment;
    }

    @Test
    public void okClosesTheOverlayBringsBackTheBannerAndRequestsANativeAd() {
        CalculateFragment fragment = startAndCalculate();
        NativeAdView adView = fragment.resultDialogView.findViewById(R.id.ads_native);
        Object shownAd = adView.nativeAd;
        // OK removes the overlay, shows the banner again with bottom padding equal to its height,
        // and binds a new native ad for next time.
        click(R.id.btn_ok);
        assertNull(fragment.resultDialogView.getParent());
        assertEquals(View.VISIBLE, MainActivity.adView.getVisibility());
        assertEquals(MainActivity.adView.getHeight(), MainActivity.main_layout.getPaddingBottom());
        assertNotNull(adView.nativeAd);
        assertNotSame(shownAd, adView.nativeAd);
    }

    private AlertDialog showDetail() {
        startAndCalculate();
        click(R.id.btn_detail);
        // Robolectric keeps the last alert dialog shown, which here is the detail dialog.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void detailListsTheInputsAndTheResult() {
        String message = shadowOf(showDetail()).getMessage().toString();
        // The detail message lists the inputs with metric units and Yes/No switches, leaves out
        // the refrigerators that were never entered, then copies the two result lines.
        assertEquals("Area : 20.0 m²\nCeiling height : 3.0 m\n"
                + "Maximum outdoor temperature : 35.0 °C\nDesired room temperature : 25.0 °C\n"
                + "Extremely sunny : No\nPoorly insulated : No\nLarge window : No\n"
                + "Number of people : 3\nCooking level : High\n\nResult\n"
                + text(R.id.tv_result_btu) + "\n" + text(R.id.tv_result_rt) + "\n", message);
    }

    @Test
    public void sendResultStartsAShareChooserWithTheDetail() {
        AlertDialog dialog = showDetail();
        String message = shadowOf(dialog).getMessage().toString();
        // The negative button starts a chooser that wraps a text/plain ACTION_SEND, with the app
        // name as subject and the app name, a blank line and the detail as body.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String appName = activity.getString(R.string.app_name);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(appName, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(appName + "\n\n" + message, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nativeAdIsBoundIntoTheResultCard() {
        CalculateFragment fragment = start();
        // A native ad is already bound at start: the card is visible, its headline and media views
        // are registered, and the headline shows the ad's text.
        View card = fragment.resultDialogView.findViewById(R.id.cv_native_ads);
        NativeAdView adView = card.findViewById(R.id.ads_native);
        TextView headline = adView.findViewById(R.id.ad_headline);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertSame(headline, adView.headlineView);
        assertSame(adView.findViewById(R.id.ad_media), adView.mediaView);
        assertEquals(adView.nativeAd.getHeadline(), headline.getText().toString());
    }

    @Test
    public void heightAndTemperaturesAreCappedInTheUnitShown() {
        CalculateFragment fragment = start();
        // Metric caps: a height of 150 becomes 100 and a maximum of 70 becomes 60, while a desired
        // 14.9 reads as 0 and is flagged on Calculate.
        room("", "150", "70", "14.9");
        assertEquals("100", text(R.id.edt_height));
        assertEquals(100f, fragment.inputs.height, 0f);
        assertEquals("60", text(R.id.edt_max_temp));
        assertEquals(60f, fragment.inputs.maxTemperature, 0f);
        assertEquals(0f, fragment.inputs.desiredTemperature, 0f);
        click(R.id.btn_calculate);
        assertEquals(activity.getString(R.string.invalid_temp_notice), field(R.id.edt_desired_temp).getError().toString());
        type(R.id.edt_desired_temp, "15");
        assertEquals(15f, fragment.inputs.desiredTemperature, 0f);
        // In Fahrenheit, a maximum of 150 becomes 140 (60 °C), a desired 58.9 reads as 0, and 59
        // (15 °C) is accepted.
        select(R.id.sp_max_temp, 1);
        room("", "", "150", "58.9");
        assertEquals("140", text(R.id.edt_max_temp));
        assertEquals(140f, fragment.inputs.maxTemperature, 0f);
        assertEquals(0f, fragment.inputs.desiredTemperature, 0f);
        type(R.id.edt_desired_temp, "59");
        assertEquals(59f, fragment.inputs.desiredTemperature, 0f);
    }

    @Test
    public void unitsConvertBackAndAnEmptyTemperatureStaysEmpty() {
        CalculateFragment fragment = start();
        room("10", "3", "", "25");
        // Moving height to feet moves area too: 10 m² becomes 107.6391 ft², and going back gives
        // 10 and 3 again within rounding.
        select(R.id.sp_height, 1);
        assertEquals(1, position(R.id.sp_area));
        assertEquals(107.6391f, fragment.inputs.area, 0.0001f);
        select(R.id.sp_area, 0);
        assertEquals(0, position(R.id.sp_height));
        assertEquals(10f, fragment.inputs.area, 0.0001f);
        assertEquals(3f, fragment.inputs.height, 0.0001f);
        // The desired 25 °C becomes 77 °F and back again, while the empty maximum stays empty and
        // 0.
        select(R.id.sp_max_temp, 1);
        assertEquals(1, position(R.id.sp_desired_temp));
        assertEquals(77f, fragment.inputs.desiredTemperature, 0f);
        select(R.id.sp_desired_temp, 0);
        assertEquals(0, position(R.id.sp_max_temp));
        assertEquals(25f, fragment.inputs.desiredTemperature, 0.0001f);
        assertEquals(0f, fragment.inputs.maxTemperature, 0f);
        assertEquals("", text(R.id.edt_max_temp));
    }

    private void assertShare(int id, String text, String btu) {
        // A null text means the id is a switch or label to click; afterwards it is clicked again
        // or the field emptied, so each share is measured alone against the same room.
        if (text == null) click(id); else type(id, text);
        assertEquals(btu + " BTU", calculate());
        if (text == null) click(id); else type(id, "");
    }

    @Test
    public void eachConditionCountAndCookingLevelAddsItsOwnShare() {
        start();
        // The figures fit a base of 2700.00 for this room: sunny and large window each give 2700 ×
        // 1.1 = 2970, and poor insulation gives 2700 × 1.15 = 3105.
        room("10", "2", "30", "20");
        assertShare(R.id.sw_extremely_sunny, null, "2970.00");
        assertShare(R.id.sw_poorly_insulated, null, "3105.00");
        assertShare(R.id.sw_large_window, null, "2970.00");
        // Steps between counts: 5 people give 1500 more than 2, and 3 laptops give 200 more than
        // 1.
        assertShare(R.id.edt_number_of_people, "2", "2700.00");
        assertShare(R.id.edt_number_of_people, "5", "4200.00");
        assertShare(R.id.edt_refrigerator, "2", "3500.00");
        assertShare(R.id.edt_pc, "2", "3700.00");
        assertShare(R.id.edt_laptop, "1", "2700.00");
        assertShare(R.id.edt_laptop, "3", "2900.00");
        assertShare(R.id.edt_tv, "2", "3300.00");
        // Medium cooking adds its level of 2000 to the 2700, giving 4700.
        assertShare(R.id.tv_cooking_medium, null, "4700.00");
        assertShare(R.id.edt_other, "100", "3000.00");
    }
}
