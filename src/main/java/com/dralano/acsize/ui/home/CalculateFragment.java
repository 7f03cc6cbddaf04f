/*
 * Builds the air-conditioner sizing form and copies each typed value into the shared
 * CalculatorInputs object as the user edits. Text watchers parse, clamp and store field values,
 * storing 0 when the text can't be parsed. Unit spinners convert the stored area, height and
 * temperatures, keep each pair of spinners on the same unit, and save the choice to default shared
 * preferences for the next visit. Switches, cooking-level labels and the calculate button are
 * wired to listener classes that receive this fragment. A native ad load starts at the end of view
 * creation.
 */
package com.dralano.acsize.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dralano.acsize.MainActivity;
import com.dralano.airconditioner.calculate.R;

import model.CalculatorInputs;

import i3.AdListenerWrapper;

import j4.NativeAdListenerWrapper;
import j4.NativeAdOptionsParcel;

import adimpl.AdLogger;
import ads.NativeAdLoader;

import app.core.CommonUtils;

import app.calculate.ui.LowCookingClickListener;
import app.calculate.ui.MediumCookingClickListener;
import app.calculate.ui.HighCookingClickListener;
import app.calculate.ui.CalculateClickListener;
import app.calculate.ui.NativeAdHandler;
import app.calculate.ui.SunnyCheckListener;
import app.calculate.ui.InsulationCheckListener;
import app.calculate.ui.LargeWindowCheckListener;

import watcher.TextChangeWatcher;

public class CalculateFragment extends Fragment {

	/**
	 * Zero also marks a value as not entered. Watchers store it for unparsable or too-low input,
	 * and the unit listeners skip conversion and clear the field when a value equals it.
	 */
	public static final int INITIAL_VALUE = 0;

	/**
	 * Created once per fragment instance rather than per view, so its values outlive a rebuilt
	 * view.
	 */
	public final CalculatorInputs inputs = new CalculatorInputs();

	public EditText areaInput;
	public EditText heightInput;
	public EditText maxTempInput;
	public EditText desiredTempInput;
	public Spinner areaUnitSpinner;
	public Spinner heightUnitSpinner;
	public Spinner maxTempUnitSpinner;
	public Spinner desiredTempUnitSpinner;
	public TextView areaLabel;
	/**
	 * Shared by all four unit spinner listeners. Each callback increments it until it reaches 4,
	 * and only later callbacks convert values or save preferences. It is reset in onCreateView, so
	 * a rebuilt view skips again.
	 */
	public int unitChangeCount;
	/**
	 * Replaced each time loadNativeAd runs.
	 */
	public NativeAdLoader adLoader;
	public ViewGroup rootView;
	public View resultDialogView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast throws ClassCastException if any other activity hosts this fragment. The
		// navController and mAppBarConfiguration fields are read from that activity.
		MainActivity mainActivity = (MainActivity) getActivity();
		CommonUtils.attachToNavController(mainActivity, mainActivity.navController, mainActivity.mAppBarConfiguration);
		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_calculate, container, false);

		unitChangeCount = INITIAL_VALUE;

		areaInput = rootView.findViewById(R.id.edt_area);
		heightInput = rootView.findViewById(R.id.edt_height);
		maxTempInput = rootView.findViewById(R.id.edt_max_temp);
		desiredTempInput = rootView.findViewById(R.id.edt_desired_temp);
		EditText peopleInput = rootView.findViewById(R.id.edt_number_of_people);
		EditText refrigeratorInput = rootView.findViewById(R.id.edt_refrigerator);
		EditText pcInput = rootView.findViewById(R.id.edt_pc);
		EditText laptopInput = rootView.findViewById(R.id.edt_laptop);
		EditText tvInput = rootView.findViewById(R.id.edt_tv);
		EditText otherInput = rootView.findViewById(R.id.edt_other);
		TextView lowLabel = rootView.findViewById(R.id.tv_cooking_low);
		TextView mediumLabel = rootView.findViewById(R.id.tv_cooking_medium);
		TextView highLabel = rootView.findViewById(R.id.tv_cooking_high);
		Switch sunnySwitch = rootView.findViewById(R.id.sw_extremely_sunny);
		Switch insulationSwitch = rootView.findViewById(R.id.sw_poorly_insulated);
		Switch largeWindowSwitch = rootView.findViewById(R.id.sw_large_window);
		Button calculateButton = rootView.findViewById(R.id.btn_calculate);
		ScrollView scrollView = rootView.findViewById(R.id.scroll_view);

		areaUnitSpinner = rootView.findViewById(R.id.sp_area);
		heightUnitSpinner = rootView.findViewById(R.id.sp_height);
		maxTempUnitSpinner = rootView.findViewById(R.id.sp_max_temp);
		desiredTempUnitSpinner = rootView.findViewById(R.id.sp_desired_temp);

		// Index 0 is square metres and index 1 is square feet. The height spinner uses the same
		// 0/1 order, so the two spinners are synced by position alone.
		String[] areaUnitSpinnerArray = new String[2];
		areaUnitSpinnerArray[0] = getString(R.string.m2);
		areaUnitSpinnerArray[1] = getString(R.string.ft2);
		ArrayAdapter<String> areaUnitSpinnerArrayAdapter = new ArrayAdapter<>(areaUnitSpinner.getContext(), R.layout.simple_spinner_item, areaUnitSpinnerArray);
		areaUnitSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		areaUnitSpinner.setAdapter(areaUnitSpinnerArrayAdapter);
		areaUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
				// The first selection events across the unit spinners are skipped without converting
				if (unitChangeCount < 4) {
					unitChangeCount++;
					return;
				}
				// Both length spinners write this one key, so whichever changed last decides the
				// unit restored at start.
				PreferenceManager.getDefaultSharedPreferences(adapterView.getContext()).edit().putInt("SAVE_UNIT", i).apply();
				if (i == 0) {
					// Switching to index 0 converts square feet to square metres: 100 × 0.092903 =
					// 9.2903. A zero area stays zero, and the field is cleared rather than showing
					// 0.0.
					inputs.area = inputs.area * 0.092903f;
					areaInput.setText(inputs.area != 0f ? String.valueOf(inputs.area) : "");
					// Moving the height spinner fires its listener, which converts height and then
					// finds this spinner already at the same index, so the mutual syncing stops
					// after one round.
					if (!(heightUnitSpinner.getSelectedItemPosition() == 0)) {
						heightUnitSpinner.setSelection(0);
					}
				} else {
					// Square metres to square feet: 10 × 10.76391 = 107.6391.
					inputs.area = inputs.area * 10.76391f;
					areaInput.setText(inputs.area != 0f ? String.valueOf(inputs.area) : "");
					if (!(heightUnitSpinner.getSelectedItemPosition() == 1)) {
						heightUnitSpinner.setSelection(1);
					}
				}
			}

			public final void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		String[] heightUnitSpinnerArray = new String[2];
		heightUnitSpinnerArray[0] = getString(R.string.m);
		heightUnitSpinnerArray[1] = getString(R.string.ft);
		ArrayAdapter<String> heightUnitSpinnerArrayAdapter = new ArrayAdapter<>(heightUnitSpinner.getContext(), R.layout.simple_spinner_item, heightUnitSpinnerArray);
		heightUnitSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		heightUnitSpinner.setAdapter(heightUnitSpinnerArrayAdapter);
		heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Same shared counter as the area listener, so skips may be used up by either
				// spinner.
				if (unitChangeCount < 4) {
					unitChangeCount++;
					return;
				}
				PreferenceManager.getDefaultSharedPreferences(parent.getContext()).edit().putInt("SAVE_UNIT", position).apply();
				if (position == 0) {
					// Feet to metres: 10 × 0.3048 = 3.048. The other branch goes from metres to
					// feet: 3 × 3.28084 = 9.84252.
					inputs.height = inputs.height * 0.3048f;
					heightInput.setText(inputs.height != 0f ? String.valueOf(inputs.height) : "");
					if (!(areaUnitSpinner.getSelectedItemPosition() == 0)) {
						areaUnitSpinner.setSelection(0);
					}
				} else {
					inputs.height = inputs.height * 3.28084f;
					heightInput.setText(inputs.height != 0f ? String.valueOf(inputs.height) : "");
					if (!(areaUnitSpinner.getSelectedItemPosition() == 1)) {
						areaUnitSpinner.setSelection(1);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Index 0 is Celsius and index 1 is Fahrenheit. The temperature text watchers test for
		// position 1 to pick their clamp range.
		String[] maxTempUnitSpinnerArray = new String[2];
		maxTempUnitSpinnerArray[0] = "°C";
		maxTempUnitSpinnerArray[1] = "°F";
		ArrayAdapter<String> maxTempUnitSpinnerArrayAdapter = new ArrayAdapter<>(maxTempUnitSpinner.getContext(), R.layout.simple_spinner_item, maxTempUnitSpinnerArray);
		maxTempUnitSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		maxTempUnitSpinner.setAdapter(maxTempUnitSpinnerArrayAdapter);
		maxTempUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (unitChangeCount < 4) {
					unitChangeCount++;
					return;
				}
				// Shared with the desired-temperature spinner, just as SAVE_UNIT is shared by the
				// length pair.
				PreferenceManager.getDefaultSharedPreferences(parent.getContext()).edit().putInt("SAVE_UNIT_TEMP", position).apply();
				if (position == 0) {
					// The float is compared with the int 0. An unset temperature stays 0 instead
					// of becoming −17.78 °C or 32 °F, which would put a number into an empty
					// field.
					if (!(inputs.maxTemperature == INITIAL_VALUE)) {
						inputs.maxTemperature = toCelsius(inputs.maxTemperature);
					}
					maxTempInput.setText(inputs.maxTemperature != 0f ? String.valueOf(inputs.maxTemperature) : "");
					if (!(desiredTempUnitSpinner.getSelectedItemPosition() == 0)) {
						desiredTempUnitSpinner.setSelection(0);
					}
				} else {
					if (!(inputs.maxTemperature == INITIAL_VALUE)) {
						// Celsius to Fahrenheit: 30 × 9 / 5 + 32 = 86.
						inputs.maxTemperature = inputs.maxTemperature * 9f / 5f + 32f;
					}
					maxTempInput.setText(inputs.maxTemperature != 0f ? String.valueOf(inputs.maxTemperature) : "");
					if (!(desiredTempUnitSpinner.getSelectedItemPosition() == 1)) {
						desiredTempUnitSpinner.setSelection(1);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		String[] desiredTempUnitSpinnerArray = new String[2];
		desiredTempUnitSpinnerArray[0] = "°C";
		desiredTempUnitSpinnerArray[1] = "°F";
		ArrayAdapter<String> desiredTempUnitSpinnerArrayAdapter = new ArrayAdapter<>(maxTempUnitSpinner.getContext(), R.layout.simple_spinner_item, desiredTempUnitSpinnerArray);
		desiredTempUnitSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		desiredTempUnitSpinner.setAdapter(desiredTempUnitSpinnerArrayAdapter);
		desiredTempUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Mirrors the maximum-temperature listener, syncing that spinner in turn.
				if (unitChangeCount < 4) {
					unitChangeCount++;
					return;
				}
				PreferenceManager.getDefaultSharedPreferences(parent.getContext()).edit().putInt("SAVE_UNIT_TEMP", position).apply();
				if (position == 0) {
					if (!(inputs.desiredTemperature == INITIAL_VALUE)) {
						inputs.desiredTemperature = toCelsius(inputs.desiredTemperature);
					}
					desiredTempInput.setText(inputs.desiredTemperature != 0f ? String.valueOf(inputs.desiredTemperature) : "");
					if (!(maxTempUnitSpinner.getSelectedItemPosition() == 0)) {
						maxTempUnitSpinner.setSelection(0);
					}
				} else {
					if (!(inputs.desiredTemperature == INITIAL_VALUE)) {
						inputs.desiredTemperature = inputs.desiredTemperature * 9f / 5f + 32f;
					}
					desiredTempInput.setText(inputs.desiredTemperature != 0f ? String.valueOf(inputs.desiredTemperature) : "");
					if (!(maxTempUnitSpinner.getSelectedItemPosition() == 1)) {
						maxTempUnitSpinner.setSelection(1);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		SharedPreferences makeUnitPreference = PreferenceManager.getDefaultSharedPreferences(requireContext());
		// The default 0 selects square metres and metres on first launch. The listeners are
		// already attached, so the selection callbacks these calls cause count toward the skipped
		// ones.
		int unitPos = makeUnitPreference.getInt("SAVE_UNIT", 0);
		areaUnitSpinner.setSelection(unitPos);
		heightUnitSpinner.setSelection(unitPos);

		SharedPreferences makeUnitTempPreference = PreferenceManager.getDefaultSharedPreferences(requireContext());
		// Same restore for the temperature pair, defaulting to Celsius.
		int unitTempPos = makeUnitTempPreference.getInt("SAVE_UNIT_TEMP", 0);
		maxTempUnitSpinner.setSelection(unitTempPos);
		desiredTempUnitSpinner.setSelection(unitTempPos);

		areaLabel = rootView.findViewById(R.id.tv_area);
		TextView heightLabel = rootView.findViewById(R.id.tv_height);
		TextView maxTempLabel = rootView.findViewById(R.id.tv_max_temp);
		TextView desiredTempLabel = rootView.findViewById(R.id.tv_desired_temp);
		// Each required label gets a red asterisk rendered from HTML.
		areaLabel.setText(Html.fromHtml("<font color='red'>*</font> " + getString(R.string.area)));
		heightLabel.setText(Html.fromHtml("<font color='red'>*</font> " + getString(R.string.height)));
		maxTempLabel.setText(Html.fromHtml("<font color='red'>*</font> " + getString(R.string.maximum_temperature)));
		desiredTempLabel.setText(Html.fromHtml("<font color='red'>*</font> " + getString(R.string.desired_temperature)));

		areaInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					float n = Float.parseFloat(s);
					// Values above 10000 are replaced in the field as well as in inputs, and the
					// cursor goes to 5, the end of "10000". Empty or non-numeric text reaches the
					// catch and stores 0.
					if (n > 10000f) {
						n = 10000f;
						areaInput.setText(String.valueOf(10000));
						areaInput.setSelection(5);
					}
					inputs.area = n;
				} catch (Exception ex) {
					inputs.area = INITIAL_VALUE;
				}
			}
		});
		heightInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					float n = Float.parseFloat(s);
					// Same cap at 100, with the cursor at 3, the end of "100".
					if (n > 100f) {
						n = 100f;
						heightInput.setText(String.valueOf(100));
						heightInput.setSelection(3);
					}
					inputs.height = n;
				} catch (Exception ex) {
					inputs.height = INITIAL_VALUE;
				}
			}
		});
		maxTempInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					float n = Float.parseFloat(s);
					// The range follows the spinner's current unit. It is 15–60 in Celsius, and
					// 59–140 in Fahrenheit, the same limits converted (15 × 9/5 + 32 = 59, 60 ×
					// 9/5 + 32 = 140).
					if (!(maxTempUnitSpinner.getSelectedItemPosition() == 1)) {
						if (n > 60f) {
							n = 60f;
							maxTempInput.setText(String.valueOf(60));
							maxTempInput.setSelection(2);
						} else if (n < 15f) {
							n = INITIAL_VALUE;
							maxTempInput.setSelection(2);
						}
					} else {
						// Typing 150 °F stores 140 and rewrites the field, while 50 °F stores 0.
						if (n > 140f) {
							n = 140f;
							maxTempInput.setText(String.valueOf(140));
							maxTempInput.setSelection(3);
						} else if (n < 59f) {
							n = INITIAL_VALUE;
							maxTempInput.setSelection(2);
						}
					}
					inputs.maxTemperature = n;
				} catch (Exception ex) {
					inputs.maxTemperature = INITIAL_VALUE;
				}
			}
		});
		desiredTempInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					float n = Float.parseFloat(s);
					// Same rules as the maximum temperature, keyed to this field's own spinner.
					if (!(desiredTempUnitSpinner.getSelectedItemPosition() == 1)) {
						if (n > 60f) {
							n = 60f;
							desiredTempInput.setText(String.valueOf(60));
							desiredTempInput.setSelection(2);
						} else if (n < 15f) {
							n = INITIAL_VALUE;
							desiredTempInput.setSelection(2);
						}
					} else {
						if (n > 140f) {
							n = 140f;
							desiredTempInput.setText(String.valueOf(140));
							desiredTempInput.setSelection(3);
						} else if (n < 59f) {
							n = INITIAL_VALUE;
							desiredTempInput.setSelection(2);
						}
					}
					inputs.desiredTemperature = n;
				} catch (Exception ex) {
					inputs.desiredTemperature = INITIAL_VALUE;
				}
			}
		});
		peopleInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					// Counts accept only whole numbers, and anything unparsable, including an
					// empty field, stores 0. Negative numbers parse and are stored as typed.
					int n = Integer.parseInt(s);
					inputs.peopleCount = n;
				} catch (Exception ex) {
					inputs.peopleCount = 0;
				}
			}
		});
		refrigeratorInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					int n = Integer.parseInt(s);
					inputs.refrigeratorCount = n;
				} catch (Exception ex) {
					inputs.refrigeratorCount = 0;
				}
			}
		});
		pcInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					int n = Integer.parseInt(s);
					inputs.desktopPcCount = n;
				} catch (Exception ex) {
					inputs.desktopPcCount = 0;
				}
			}
		});
		laptopInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					int n = Integer.parseInt(s);
					inputs.laptopCount = n;
				} catch (Exception ex) {
					inputs.laptopCount = 0;
				}
			}
		});
		tvInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					int n = Integer.parseInt(s);
					inputs.tvCount = n;
				} catch (Exception ex) {
					inputs.tvCount = 0;
				}
			}
		});
		otherInput.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChange(String s) {
				try {
					// Parsed as an int and then widened to float, so a decimal entry such as "1.5"
					// throws and stores 0.
					float n = Integer.parseInt(s);
					inputs.otherCapacity = n;
				} catch (Exception ex) {
					inputs.otherCapacity = 0;
				}
			}
		});

		// Each switch listener receives this fragment itself rather than a single field.
		sunnySwitch.setOnCheckedChangeListener(new SunnyCheckListener(this));

		insulationSwitch.setOnCheckedChangeListener(new InsulationCheckListener(this));

		largeWindowSwitch.setOnCheckedChangeListener(new LargeWindowCheckListener(this));

		// The fragment keeps its inputs while its view is rebuilt, for example on returning from
		// Gallery, so the kept cooking level is shown again on its new label.
		TextView cookingLabel = inputs.cookingLevel == 1000 ? lowLabel : inputs.cookingLevel == 2000 ? mediumLabel : inputs.cookingLevel == 4000 ? highLabel : null;
		// Any level other than 1000, 2000 or 4000, such as a fresh 0, leaves every label
		// unhighlighted.
		if (cookingLabel != null) {
			cookingLabel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
		}

		// Each cooking listener receives the clicked label first, then the other two.
		lowLabel.setOnClickListener(new LowCookingClickListener(this, lowLabel, mediumLabel, highLabel));

		mediumLabel.setOnClickListener(new MediumCookingClickListener(this, mediumLabel, lowLabel, highLabel));

		highLabel.setOnClickListener(new HighCookingClickListener(this, highLabel, lowLabel, mediumLabel));

		// The button and scroll view are passed in along with the fragment.
		calculateButton.setOnClickListener(new CalculateClickListener(this, calculateButton, scrollView));

		// Inflated without a parent, so it is not added to this layout here. A new one is made
		// each time the view is created.
		resultDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.result_dialog, null);

		// Runs on every view creation, so each rebuilt view requests a fresh ad.
		loadNativeAd();

		return rootView;
	}

	/**
	 * Each delegate call can throw RemoteException, which is logged while building continues. A
	 * failed step therefore drops only that one setting, and the ad is still requested. The loader
	 * is built after all three settings and kept in adLoader, and the request comes from a builder
	 * with nothing added.
	 */
	public final void loadNativeAd() {
		NativeAdLoader.Builder builder = new NativeAdLoader.Builder(requireContext(), getString(R.string.native_id));
		NativeAdHandler nativeAdHandler = new NativeAdHandler(this);
		try {
			builder.delegate.setNativeAdListener(new NativeAdListenerWrapper(nativeAdHandler));
		} catch (RemoteException e) {
			AdLogger.logError("Failed to add google native ad listener", e);
		}
		// Load failures reach this listener and are ignored there.
		NoOpAdLoadListener adListener = new NoOpAdLoadListener();
		try {
			builder.delegate.setAdListener(new AdListenerWrapper(adListener));
		} catch (RemoteException e) {
			AdLogger.logError("Failed to set AdListener.", e);
		}
		// Native ad options
		try {
			builder.delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
		} catch (RemoteException e) {
			AdLogger.logError("Failed to specify native ad options", e);
		}
		adLoader = builder.build();
		b3.AdRequest.Builder requestBuilder = new b3.AdRequest.Builder();
		adLoader.loadAd(new b3.AdRequest(requestBuilder));
	}

	/**
	 * Used for both temperature fields: 86 °F gives (86 − 32) × 5 / 9 = 30.
	 */
	public static float toCelsius(float fahrenheit) {
		return (fahrenheit - 32f) * 5f / 9f;
	}

}
