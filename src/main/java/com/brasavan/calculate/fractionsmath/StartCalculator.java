/*
 * Runs a fraction calculator inside one activity by swapping whole layouts with setContentView.
 * showMenu and each screen builder load the font, point the shared view fields at the new layout
 * and wire its keys. Digit and symbol keys go to an insert helper that edits text at the cursor.
 * Calculate buttons read the fields, call FractionCalculator, ProblemGenerator or the local least
 * common multiple, and write the returned text into the status view. The calculate handlers turn
 * any Exception into an error dialog. inMenu steers the back key, and private preferences keep a
 * rated flag and an exit count that decide when a rating prompt appears.
 */
package com.brasavan.calculate.fractionsmath;

import app.fraction.Fraction;
import app.fraction.FractionCalculator;
import app.fraction.ProblemGenerator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A single activity that switches between a menu and seven calculator screens by swapping layouts.
 * The fields below are shared by all screens, and each screen reassigns only the ones it uses.
 */
public class StartCalculator extends Activity {
	/**
	 * Each screen builder reassigns these to the current layout's buttons. Only the four-operation
	 * screen binds calcButton3 and calcButton4, and only that screen and the training screen bind
	 * calcButton2.
	 */
	Button calcButton, calcButton2,calcButton3,calcButton4,exitButton;
	/**
	 * The four-operation buttons set add, sub, mult or div, and the training buttons set gen or
	 * res. Each does so just before calling computeOperation or showExercise, which branch on it.
	 * showExercise treats every value other than gen as a request for the stored solution.
	 */
	String operation="";
	/**
	 * Filled by a generate press on the training screen with ProblemGenerator's array; index 0 is
	 * shown as the exercise and index 1 as its solution. It stays null until the first generate
	 * and keeps its value when the user leaves and reopens the screen.
	 */
	String[] exercises;
	String pendingInput="";
	/**
	 * inMenu is true while the menu layout is showing. showMenu sets it, each menu button clears
	 * it before building its screen, and onBackPressed reads it to choose between going back to
	 * the menu and leaving the app.
	 */
	Boolean rateDialogShown=false,inMenu=false,enabled=true;
	/**
	 * ratedFlag is 1 once YES was chosen in this or an earlier session. startCount is the number of
	 * exits counted so far.
	 */
	int ratedFlag=0,startCount=0;
	/**
	 * These point at the num and num2 views of the screen that set them last. The conversion,
	 * reduce and training screens bind only num1Field, so num2Field may still refer to a view of a
	 * layout that is no longer shown.
	 */
	EditText num1Field, num2Field;
	/**
	 * Bound by the multi-term screen only; evaluateExpression reads it, while insertIntoExpression
	 * looks the same view up by id.
	 */
	EditText expressionField;
		
	/**
	 * Loaded again from the asset each time showMenu or a screen builder runs, then applied to
	 * that layout's text views and buttons.
	 */
	Typeface appFont;
	
	/**
	 * Returns the smallest positive common multiple by stepping through multiples of the larger
	 * value until one divides by the smaller. Both arguments must be at least 1; zero or negative
	 * input throws IllegalArgumentException, which the calculate button's catch turns into the
	 * error dialog. The multiples are taken as long, so a common multiple beyond the int range,
	 * such as 46349*46351, is still found and the Error after the loop is not reached.
	 */
	public static long leastCommonMultiple(int a, int b) {
	    if (a <= 0 || b <= 0) {
	        throw new IllegalArgumentException("Cannot compute the least common multiple of two numbers if one, at least,is negative.");
	    }
	 
	    // For equal inputs both names hold the same value and the first round returns it. For
	    // example, a=b=5 tests 5%5=0 and gives 5.
	    int min = a <= b ? a : b;
	    int mult = a <= b ? b : a;
	     
	    // Worked example: a=4, b=6 gives min=4 and mult=6. i=1 tests 6 (6%4=2), i=2 tests 12
	    // (12%4=0) and returns 12. mult*min is a multiple of min, so the loop needs at most min
	    // rounds.
	    for (int i = 1; i <= min; i++) {
	        // The cast comes before the product, so the multiplication runs in long instead of
	        // wrapping in int for large pairs.
	        long multiple = (long) mult * i;
	        if (multiple % min == 0) {
	            return multiple;
	        }
	    }
	     
	    // then, there was an error
	    throw new Error("Cannot find the least common multiple of numbers " + a + " and " + b);
}
	
	/**
	 * Builds the common-denominator screen: two fields, keys routed to
	 * insertIntoFocusedFieldLowest, and a calculate button that runs computeCommonDenominators.
	 */
	public void showLowestScreen(){
		// setContentView replaces the whole view tree, so every findViewById below resolves
		// against this layout, and views of the previous screen are no longer shown.
		setContentView(R.layout.main_lowest);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((EditText) findViewById(R.id.num)).setTypeface(appFont);
		((EditText) findViewById(R.id.num2)).setTypeface(appFont);
		((TextView) findViewById(R.id.status)).setTypeface(appFont);
		((TextView) findViewById(R.id.text0)).setTypeface(appFont);
		((TextView) findViewById(R.id.text1)).setTypeface(appFont);
		((TextView) findViewById(R.id.text2)).setTypeface(appFont);
		((TextView) findViewById(R.id.text3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc)).setTypeface(appFont);
		((Button) findViewById(R.id.exitbutton)).setTypeface(appFont);
		((Button) findViewById(R.id.beins3)).setTypeface(appFont);((Button) findViewById(R.id.bzwei3)).setTypeface(appFont);((Button) findViewById(R.id.bdrei3)).setTypeface(appFont);((Button) findViewById(R.id.bvier3)).setTypeface(appFont);
		((Button) findViewById(R.id.bfuenf3)).setTypeface(appFont);((Button) findViewById(R.id.bsechs3)).setTypeface(appFont);((Button) findViewById(R.id.bsieben3)).setTypeface(appFont);((Button) findViewById(R.id.bacht3)).setTypeface(appFont);
		((Button) findViewById(R.id.bneun3)).setTypeface(appFont);((Button) findViewById(R.id.bnull3)).setTypeface(appFont);((Button) findViewById(R.id.bdel)).setTypeface(appFont);((Button) findViewById(R.id.bmin)).setTypeface(appFont);
		((Button) findViewById(R.id.bpunkt)).setTypeface(appFont);((Button) findViewById(R.id.bdiv)).setTypeface(appFont);
		// computeCommonDenominators reads num1Field and num2Field, so they must point at this
		// layout's fields before the calculate button can be pressed.
		calcButton = (Button)findViewById(R.id.buttoncalc);
		exitButton=(Button)findViewById(R.id.exitbutton);
		num1Field=((EditText) findViewById(R.id.num));
		num2Field=((EditText) findViewById(R.id.num2));
		// The input type asks for a number keyboard with sign and decimal point for typing; the
		// on-screen keys below insert through the helper instead.
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		num2Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    // Exit returns to the menu, and showMenu sets inMenu back to true.
	    exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showMenu();
			}
		});
		calcButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {					
				// Letters or a decimal point make parseInt throw, and zero or negative
				// denominators make leastCommonMultiple throw; both cases end in the error dialog.
				// The status view keeps its old text, because it is written only at the end of a
				// successful run.
				try {computeCommonDenominators();} catch (Exception e) {showErrorDialog();}
			}
		});
   ((Button) findViewById(R.id.beins3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each key passes a one-character string, or the word del for the delete key, to
				// the helper that edits the focused field.
				insertIntoFocusedFieldLowest("1");
			}});
	((Button) findViewById(R.id.bzwei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("2");
			}});
 ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("3");
			}});
 ((Button) findViewById(R.id.bvier3)).setOnClickListener(new OnClickListener() {
	 		public void onClick(View v) {
				insertIntoFocusedFieldLowest("4");
			}});
 ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("5");
			}});
 ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("6");
			}});
  ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("7");
			}});
 ((Button) findViewById(R.id.bacht3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("8");
			}});
 ((Button) findViewById(R.id.bneun3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("9");
			}});
 ((Button) findViewById(R.id.bnull3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("0");
			}});
 ((Button) findViewById(R.id.bdiv)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The slash key is the way a fraction is typed, since computeCommonDenominators
				// splits the field text at it.
				insertIntoFocusedFieldLowest("/");
			}});
 ((Button) findViewById(R.id.bdel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("del");
			}});
 ((Button) findViewById(R.id.bpunkt)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest(".");
			}});
 ((Button) findViewById(R.id.bmin)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldLowest("-");
			}});
	}
	
	/**
	 * Builds the multi-term screen: a single expression field, operator keys including + and *, a
	 * del key, a clear key, and a calculate button that runs evaluateExpression.
	 */
	public void showMultFracScreen(){
		setContentView(R.layout.main_multfrac);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((EditText) findViewById(R.id.status)).setTypeface(appFont);
		((EditText) findViewById(R.id.editt)).setTypeface(appFont);
		((TextView) findViewById(R.id.text1)).setTypeface(appFont);
		((TextView) findViewById(R.id.text3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc)).setTypeface(appFont);
		((Button) findViewById(R.id.exitbutton)).setTypeface(appFont);
		((Button) findViewById(R.id.beins3)).setTypeface(appFont);((Button) findViewById(R.id.bzwei3)).setTypeface(appFont);((Button) findViewById(R.id.bdrei3)).setTypeface(appFont);((Button) findViewById(R.id.bvier3)).setTypeface(appFont);
		((Button) findViewById(R.id.bfuenf3)).setTypeface(appFont);((Button) findViewById(R.id.bsechs3)).setTypeface(appFont);((Button) findViewById(R.id.bsieben3)).setTypeface(appFont);((Button) findViewById(R.id.bacht3)).setTypeface(appFont);
		((Button) findViewById(R.id.bneun3)).setTypeface(appFont);((Button) findViewById(R.id.bnull3)).setTypeface(appFont);((Button) findViewById(R.id.bdel)).setTypeface(appFont);
		((Button) findViewById(R.id.bres)).setTypeface(appFont);((Button) findViewById(R.id.bminus3)).setTypeface(appFont);((Button) findViewById(R.id.bplus)).setTypeface(appFont);
		((Button) findViewById(R.id.bpunkt3)).setTypeface(appFont);((Button) findViewById(R.id.bdiv)).setTypeface(appFont);((Button) findViewById(R.id.bmal)).setTypeface(appFont);
		calcButton = (Button)findViewById(R.id.buttoncalc);
		exitButton=(Button)findViewById(R.id.exitbutton);
		// evaluateExpression reads the text through this shared reference, so it is rebound each
		// time the screen opens.
		expressionField=(EditText)findViewById(R.id.editt);
		expressionField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showMenu();
			}
		});
		calcButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {					
				// A failure in any summand aborts the whole evaluation and shows the error dialog;
				// no partial result is written to status.
				try {evaluateExpression();} catch (Exception e) {showErrorDialog();}
			}
		});
  ((Button) findViewById(R.id.beins3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("1");
			}});
 ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("2");
			}});
 ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("3");
			}});
 ((Button) findViewById(R.id.bvier3)).setOnClickListener(new OnClickListener() {
	 		public void onClick(View v) {
				insertIntoExpression("4");
			}});
 ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("5");
			}});
 ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("6");
			}});
  ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("7");
			}});
 ((Button) findViewById(R.id.bacht3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("8");
			}});
 ((Button) findViewById(R.id.bneun3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("9");
			}});
 ((Button) findViewById(R.id.bnull3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("0");
			}});
 ((Button) findViewById(R.id.bpunkt3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression(".");
			}});
 ((Button) findViewById(R.id.bminus3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("-");
			}});
 ((Button) findViewById(R.id.bdiv)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("/");
			}});
 ((Button) findViewById(R.id.bmal)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The * and + keys exist only on this screen; evaluateExpression splits on
						// these two signs.
						insertIntoExpression("*");
					}});
 ((Button) findViewById(R.id.bplus)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("+");
			}});
   ((Button) findViewById(R.id.bdel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoExpression("del");
			}});
  ((Button) findViewById(R.id.bres)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// res is not inserted: insertIntoExpression treats it as a command that empties
				// the field.
				insertIntoExpression("res");
			}});
 
	}
	
	/**
	 * Reads both counters from this activity's private preferences and falls back to 0 when a key
	 * is absent, so a first run starts with ratedFlag 0 and startCount 0.
	 */
	public void loadPreferences(){
		// getPreferences uses one file per activity. markRated and incrementStarts open it the
		// same way, so all three read and write the same values.
		SharedPreferences settings = this.getPreferences(Context.MODE_PRIVATE); 
		ratedFlag=settings.getInt("rated", 0);
		startCount=settings.getInt("starts", 0);
		Log.i("Prefs Rated start: ",""+ratedFlag);
		Log.i("Prefs Starts",""+startCount);
	}
	
	/**
	 * Edits whichever of num and num2 has focus, falling back to num when neither does, at the
	 * cursor. A key string is inserted and the cursor moves one place right, while del removes the
	 * character before the cursor. The views are looked up by id, so it works on whatever layout
	 * is showing.
	 */
	public void insertIntoFocusedField(String s){ 
		EditText field=(EditText)findViewById(R.id.num);//default
		if (((EditText) findViewById(R.id.num)).hasFocus()){
			field=(EditText)findViewById(R.id.num);
		}
		else if (((EditText) findViewById(R.id.num2)).hasFocus()){
			field=(EditText)findViewById(R.id.num2);
		}
		// getSelectionStart is -1 when the field has no cursor, so the end of the text is used
		// instead. With a selected range only its start counts, and the selected text stays.
		int pos = field.getSelectionStart(); 
		if (pos<0){
			pos=field.getText().toString().length();
		}
		// Callers pass string literals, which Java interns, so comparing with the literal del
		// tells the delete key apart from the others.
		if (s!="del"){
			String oldText=field.getText().toString();
			// Example: text 34 with the cursor at 1 and key / gives 3 + / + 4 = 3/4, and the
			// cursor moves to 2, right after the slash. The single pos++ is enough because every
			// key string is one character.
			field.setText((oldText.substring(0,(pos) ) +s) +	(oldText.substring((pos), oldText.length())) );
			pos++;
			field.setSelection(pos);}
		else{
			String oldText=field.getText().toString();
			// Example: text 123 with the cursor at 2 gives 1 + 3 = 13, with the cursor at 1. At
			// position 0 both cuts start at 0, so the text comes back unchanged and nothing is
			// deleted.
			field.setText((oldText.substring(0,(Math.max(pos-1,0)) ) ) +	(oldText.substring((pos), oldText.length())) );
			field.setSelection(Math.max(pos-1, 0));
		}
			
	}
	
	/**
	 * Same two-field editing as insertIntoFocusedField, called by the four-operation screen's
	 * keys.
	 */
	public void insertIntoFocusedFieldFrac(String s){ 
		EditText field=(EditText)findViewById(R.id.num);//default
		if (((EditText) findViewById(R.id.num)).hasFocus()){
			field=(EditText)findViewById(R.id.num);
		}
		else if (((EditText) findViewById(R.id.num2)).hasFocus()){
			field=(EditText)findViewById(R.id.num2);
		}
		int pos = field.getSelectionStart(); 
		if (pos<0){
			pos=field.getText().toString().length();
		}
		if (s!="del"){
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(pos) ) +s) +	(oldText.substring((pos), oldText.length())) );
			pos++;
			field.setSelection(pos);}
		else{
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(Math.max(pos-1,0)) ) ) +	(oldText.substring((pos), oldText.length())) );
			field.setSelection(Math.max(pos-1, 0));
		}
			
	}
	
	/**
	 * Same insert and delete rules as insertIntoFocusedField, but always on the num field, because
	 * the conversion screen has a single input.
	 */
	public void insertIntoFirstField(String s){ 
		EditText field=(EditText)findViewById(R.id.num);//default
		int pos = field.getSelectionStart(); 
		if (pos<0){
			pos=field.getText().toString().length();
		}
		if (s!="del"){
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(pos) ) +s) +	(oldText.substring((pos), oldText.length())) );
			pos++;
			field.setSelection(pos);}
		else{
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(Math.max(pos-1,0)) ) ) +	(oldText.substring((pos), oldText.length())) );
			field.setSelection(Math.max(pos-1, 0));
		}
			
	}
	
	/**
	 * Same single-field editing as insertIntoFirstField, used by the reduce screen's keys.
	 */
	public void insertIntoFirstFieldRed(String s){ 
		EditText field=(EditText)findViewById(R.id.num);//default
		int pos = field.getSelectionStart(); 
		if (pos<0){
			pos=field.getText().toString().length();
		}
		if (s!="del"){
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(pos) ) +s) +	(oldText.substring((pos), oldText.length())) );
			pos++;
			field.setSelection(pos);}
		else{
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(Math.max(pos-1,0)) ) ) +	(oldText.substring((pos), oldText.length())) );
			field.setSelection(Math.max(pos-1, 0));
		}
			
	}
	
	/**
	 * Same single-field editing as insertIntoFirstField, used by the training screen's keys.
	 */
	public void insertIntoFirstFieldTrain(String s){ 
		EditText field=(EditText)findViewById(R.id.num);//default
		int pos = field.getSelectionStart(); 
		if (pos<0){
			pos=field.getText().toString().length();
		}
		if (s!="del"){
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(pos) ) +s) +	(oldText.substring((pos), oldText.length())) );
			pos++;
			field.setSelection(pos);}
		else{
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(Math.max(pos-1,0)) ) ) +	(oldText.substring((pos), oldText.length())) );
			field.setSelection(Math.max(pos-1, 0));
		}
			
	}
	
	/**
	 * Same two-field editing as insertIntoFocusedField, used by the common-denominator screen's
	 * keys.
	 */
	public void insertIntoFocusedFieldLowest(String s){ 
		EditText field=(EditText)findViewById(R.id.num);//default
		if (((EditText) findViewById(R.id.num)).hasFocus()){
			field=(EditText)findViewById(R.id.num);
		}
		else if (((EditText) findViewById(R.id.num2)).hasFocus()){
			field=(EditText)findViewById(R.id.num2);
		}
		int pos = field.getSelectionStart(); 
		if (pos<0){
			pos=field.getText().toString().length();
		}
		if (s!="del"){
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(pos) ) +s) +	(oldText.substring((pos), oldText.length())) );
			pos++;
			field.setSelection(pos);}
		else{
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(Math.max(pos-1,0)) ) ) +	(oldText.substring((pos), oldText.length())) );
			field.setSelection(Math.max(pos-1, 0));
		}
			
	}
	
	/**
	 * Edits the expression field at the cursor with the same insert and delete rules as
	 * insertIntoFirstField, plus a third case in which res empties the field.
	 */
	public void insertIntoExpression(String s){ 
		EditText field=(EditText)findViewById(R.id.editt);//default
		int pos = field.getSelectionStart(); 
		if (pos<0){
			pos=field.getText().toString().length();
		}
		// Both command words are checked first, so that neither is ever inserted as text.
		if (s!="del"&&s!="res"){
		String oldText=field.getText().toString();
		field.setText((oldText.substring(0,(pos) ) +s) +	(oldText.substring((pos), oldText.length())) );
		pos++;
		field.setSelection(pos);}
		else{
			if(s=="del"){
			String oldText=field.getText().toString();
			field.setText((oldText.substring(0,(Math.max(pos-1,0)) ) ) +	(oldText.substring((pos), oldText.length())) );
			field.setSelection(Math.max(pos-1, 0));}
			else{
				if (s=="res"){
				// The whole expression is cleared, not just the part before the cursor.
				field.setText("");	
				}
			}
		}
	}
	
	/**
	 * An empty field is sent as 0, so one empty side still compares. The text
	 * FractionCalculator.compare returns is shown as is, and an exception from it reaches the
	 * calculate button's catch.
	 */
	public void compareValues(){
		String newText=FractionCalculator.compare(((num1Field.getText().toString()).equals("")?("0"):(num1Field.getText().toString())) ,((num2Field.getText().toString()).equals("")?("0"):(num2Field.getText().toString())));
		((TextView) findViewById(R.id.status)).setText(newText);
	}
	
	/**
	 * Turns a typed decimal into a numerator and a denominator by scaling with a power of ten,
	 * then hands the fraction string to FractionCalculator.format and shows its text. Unlike most
	 * actions, it catches its own exceptions.
	 */
	public void showDecimalAsFraction(){
		double numVal,numScale;
		long actualNume,actualDeno;
		try {
		// A comma is accepted as the decimal separator and surrounding spaces are dropped. An
		// empty field fails in parseDouble and shows the error dialog.
		String input=num1Field.getText().toString().replace(",", ".").trim();
		numVal=(Double.parseDouble(input));
		// The exponent is the number of decimals, so "0.25" becomes 25/100 and a plain "7" 7/1.
		// Fractions whose numerator or denominator exceeds the int range end in the error dialog,
		// because FractionCalculator.format reads them with Integer.parseInt.
		numScale=Math.pow(10,input.contains(".")?input.length()-input.indexOf(".")-1:0);//calculate a required integer scale to multiply Double num to get Long num
		// Example: -1,5 becomes -1.5 with one decimal, so the denominator is 10 and the numerator
		// is round(-15.0) = -15, sent as -15/10. The sign stays on the numerator.
		actualDeno=(long)numScale;
		// Rounding keeps a product that lands just below a whole number because of binary
		// rounding, such as 0.57*100, from losing one unit.
		actualNume=Math.round(numVal*actualDeno);
		String newText=FractionCalculator.format((actualNume)+"/"+(actualDeno));
		((TextView) findViewById(R.id.status)).setText(newText);}
		catch (Exception e) {
			 // Parse and format failures end here, so the calculate button's own catch is not
			 // reached for them.
			 showErrorDialog();}
		
	}
	
	
	/**
	 * Passes both field texts unchanged to the FractionCalculator method picked by operation and
	 * writes the returned text to status; unlike the compare and reduce screens, an empty field is
	 * not replaced by 0. With any other operation value, newText stays empty and the status is
	 * cleared.
	 */
	public void computeOperation(){
		String newText="";
		if(operation.equals("add")){
			newText=FractionCalculator.add((num1Field.getText().toString()),(num2Field.getText().toString()));
		}
		else if(operation.equals("sub")){
			newText=FractionCalculator.subtract((num1Field.getText().toString()),(num2Field.getText().toString()));
		}
		else if(operation.equals("mult")){
			newText=FractionCalculator.multiply((num1Field.getText().toString()),(num2Field.getText().toString()));
		}
		else if(operation.equals("div")){
			newText=FractionCalculator.divide((num1Field.getText().toString()),(num2Field.getText().toString()));
		}
	
		((TextView) findViewById(R.id.status)).setText(newText);
	}
	
	/**
	 * Called when the field holds / or a backslash. The Java literal stands for one backslash,
	 * which is turned into a slash, so both separators reach toDecimal as /. Failures show the
	 * error dialog from its own catch.
	 */
	public void showFractionAsDecimal(){
		try {
		String newText=FractionCalculator.toDecimal((num1Field.getText().toString().replace("\\", "/")));
		((TextView) findViewById(R.id.status)).setText(newText);}
		catch (Exception e) {
			 showErrorDialog();}
	}
	
	/**
	 * Empty input is sent as 0, and the text returned by simplify replaces the status.
	 */
	public void reduceFraction(){
		String newText=FractionCalculator.simplify(((num1Field.getText().toString()).equals("")?("0"):(num1Field.getText().toString())) );
		((TextView) findViewById(R.id.status)).setText(newText);
	}
	
	/**
	 * On gen, the field is read as a whole number with Integer.parseInt, so empty, decimal or
	 * out-of-range text throws NumberFormatException and the caller shows the error dialog. Any
	 * other value shows the stored solution; before the first generate exercises is null, the
	 * lookup throws, and the error dialog appears as well.
	 */
	public void showExercise(){
		if(operation.equals("gen")){
			//generate equations for train, including the solutions
			exercises=ProblemGenerator.generateProblem(Integer.parseInt(num1Field.getText().toString()));
			((TextView) findViewById(R.id.status)).setText(exercises[0]);
		}
		else{
			//show the solution
			((TextView) findViewById(R.id.status)).setText(exercises[1]);
		}
	}
	
	/**
	 * Rewrites two fractions over their least common denominator and shows them as a/d , b/d.
	 * Example: 1/4 and 5/6 give denominators 4 and 6, lcd 12, factors 3 and 2, and the text 3/12 ,
	 * 10/12.
	 */
	public void computeCommonDenominators() {
		// An empty field counts as 0, which becomes the fraction 0 over 1.
		String numString1=((num1Field.getText().toString()).equals("")?("0"):(num1Field.getText().toString()));
		String numString2=((num2Field.getText().toString()).equals("")?("0"):(num2Field.getText().toString()));
		Fraction fr1;
		Fraction fr2;
		// Text with a slash is split at it, and the parts before and after are parsed as the int
		// numerator and denominator. Text without one is a whole number over 1. A decimal point
		// fails in parseInt.
		if (numString1.contains("/")){
			fr1=new Fraction((Integer.parseInt(numString1.split("/")[0])),(Integer.parseInt(numString1.split("/")[1])));
		}
		else{
			fr1=new Fraction((Integer.parseInt(numString1)),1L);
		}
		
		if (numString2.contains("/")){
			fr2=new Fraction((Integer.parseInt(numString2.split("/")[0])),(Integer.parseInt(numString2.split("/")[1])));
			}
		else{
			fr2=new Fraction((Integer.parseInt(numString2)),1L);
		}
		// The denominators are cast to int for leastCommonMultiple, which rejects values below 1
		// with an exception.
		long lcd=leastCommonMultiple((int)fr1.getDenominator(),(int)fr2.getDenominator());
		// lcd divides evenly by both denominators, so mul1 and mul2 are exact whole factors.
		long mul1=lcd/fr1.getDenominator();
		long mul2=lcd/fr2.getDenominator();
		// Each numerator is scaled by its own factor, as in the example above: 3*1=3 and 2*5=10.
		String newText=""+(mul1*fr1.getNumerator())+"/"+lcd;
		String secondText=""+(mul2*fr2.getNumerator())+"/"+lcd;
		((TextView) findViewById(R.id.status)).setText(newText+" , "+secondText);
	}

	/**
	 * Evaluates a flat expression of fractions with +, - and *, where * binds tighter than + and
	 * -. The text is split into summands at +, the factors of each summand are multiplied left to
	 * right with FractionCalculator.multiply, and the summands are added one by one with
	 * FractionCalculator.add. A / stays inside its summand or factor and goes to
	 * FractionCalculator with it.
	 */
	public void evaluateExpression() {
		// Each minus becomes +-, so subtraction turns into adding a negative summand. A minus
		// right after * or / is first masked as m, since +- there would split it off: 2*-3 would
		// become 2*+-3 and split into 2* and -3. Example: 1/2*-4-1/3 becomes 0+1/2*m4+-1/3.
		String exps=("0+"+expressionField.getText().toString()).replace("*-","*m").replace("/-","/m").replace("-","+-");
		// The example splits into 0, 1/2*m4 and -1/3. String.split drops trailing empty strings,
		// so an empty field gives only the summand 0.
		String[] expressions=exps.split("[+]"); //split into summands 
		String result="0";
		for( int i=0;i<expressions.length;i++){ //for every summand in an expression
			if(expressions[i].contains("*")){ //if the summand contains one or more factors
				String[] factors=expressions[i].split("[*]"); //then split into factors
				// cumulmult starts at 1, the neutral factor, and each multiply returns the product
				// as text for the next round.
				String cumulmult="1"; //result of multiplication, initial value: 1
				for(int j=0;j<factors.length;j++){ //for every factor
					// For 1/2*m4 the factors are 1/2 and m4; m is put back to - before each call,
					// so the product is built from 1, 1/2 and -4.
					cumulmult =FractionCalculator.multiply(cumulmult,factors[j].replace("m", "-")); //cumulative product for all factors up to  current
				}
				// The summand is replaced by its product, so the addition below treats summands
				// with and without factors alike.
				expressions[i]=cumulmult; //replace summand by result of multiplication
			}
			// result starts at "0". After the first pass it is always a string returned by
			// FractionCalculator, and each step adds the next summand to it, with a masked "/-" put
			// back.
			result=FractionCalculator.add(result,expressions[i].replace("m", "-"));//result of addition	
		}
		String evalstr="="+result;
		((TextView) findViewById(R.id.status)).setText(evalstr);
	}
	
	/**
	 * Back on a screen returns to the menu. Back on the menu either exits, counting one more exit,
	 * or shows the rating dialog when the app is not yet rated and the exit count is a multiple of
	 * 20.
	 */
	@Override
	public void onBackPressed() {
		if ((pendingInput=="")&&inMenu){
		// Example: with startCount 0 the first exit shows the dialog. NO raises the count to 1 and
		// finishes, and later exits count 2, 3 and so on. The dialog returns in the session whose
		// loaded count is 20.
		if (ratedFlag==0&&(startCount%20==0)){
			showRateDialog();
		}
		else{
			incrementStarts();
			finish();
		}
		}
		else{
		// On a screen inMenu is false, so the back key returns to the menu instead of finishing
		// the activity.
		if(!inMenu){
			showMenu();
		}
		else{
		incrementStarts();
		finish();}
	}
	}
	
	/**
	 * Loads the counters and opens the menu. If reading the preferences fails, the empty catch
	 * leaves any counter not yet read at 0. With both counters at 0, the next back press on the
	 * menu offers the rating dialog.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			loadPreferences();
		}catch(Exception e){}
		showMenu();}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
		
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Shows the menu layout and wires seven buttons, one per screen. Each button clears inMenu
	 * before building its screen, so that back from that screen leads here instead of finishing.
	 * Every Exit button and the back key on a screen call this method.
	 */
	public void showMenu() {
		setContentView(R.layout.menu);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((TextView) findViewById(R.id.menutitle)).setTypeface(appFont);
		((Button) findViewById(R.id.fraccal)).setTypeface(appFont);((Button) findViewById(R.id.fracred)).setTypeface(appFont);
		((Button) findViewById(R.id.fracdec)).setTypeface(appFont);((Button) findViewById(R.id.compare)).setTypeface(appFont);
		((Button) findViewById(R.id.fractrain)).setTypeface(appFont);
		((Button) findViewById(R.id.low)).setTypeface(appFont);
		((Button) findViewById(R.id.multfrac)).setTypeface(appFont);
		// onBackPressed reads this to treat the next back press as leaving the app.
		inMenu=true;		
		((Button) findViewById(R.id.fraccal)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				inMenu=false;
				openFractionScreen();
			}});
		((Button) findViewById(R.id.fracred)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				inMenu=false;
				openReduceScreen();
			}});
		 ((Button) findViewById(R.id.fracdec)).setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 inMenu=false;
				 openDecimalScreen();}});
		((Button) findViewById(R.id.compare)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				inMenu=false;
				openCompareScreen();}});
		  ((Button) findViewById(R.id.fractrain)).setOnClickListener(new OnClickListener() {
			  public void onClick(View v) {
				  inMenu=false;
				  openTrainScreen();}});	
		  ((Button) findViewById(R.id.low)).setOnClickListener(new OnClickListener() {
				  public void onClick(View v) {
				  inMenu=false;
				  showLowestScreen();}});
		  ((Button) findViewById(R.id.multfrac)).setOnClickListener(new OnClickListener() {
				  public void onClick(View v){
				  inMenu=false;
				  showMultFracScreen();}});
		}
	
	/**
	 * Sets the stored "rated" value and the ratedFlag field to 1.
	 */
	public void markRated() {
		SharedPreferences settings = this.getPreferences(Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("rated", 1);			  		  
		ratedFlag=1;
		// apply writes to storage in the background. ratedFlag is set directly, so the current
		// session sees the new value without reloading.
		editor.apply();	
	}
	
	/**
	 * Adds one to the stored exit count, not to the field, and copies the new value into
	 * startCount. Example: stored 19 becomes 20, so the next session's loadPreferences reads 20
	 * and, with ratedFlag 0, the menu back press shows the rating dialog.
	 */
	public void incrementStarts() {
		SharedPreferences settings = this.getPreferences(Context.MODE_PRIVATE); 
		int tempCount=settings.getInt("starts", 0);
		tempCount++;
		startCount=tempCount;
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("starts", startCount);			  		  
		editor.apply();	
	}
	
	/**
	 * Shows a modal notice with a title and message from string resources. The OK listener is
	 * empty because pressing the button closes the dialog on its own. Input and status are left as
	 * they were.
	 */
	public void showErrorDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(getResources().getString(R.string.wert_fehler));
		dialog.setMessage(getResources().getString(R.string.wert_fehler_beschreibung));
		dialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {}
		});
		dialog.setIcon(R.drawable.ic_launcher_fracall_icon);
		
		dialog.show();
	}
	
	/**
	 * Only NO counts a start and finishes. YES stores the rated flag and opens the store page, but
	 * it keeps the activity open and leaves startCount unchanged. Since ratedFlag is then 1, the
	 * next back press on the menu exits without the dialog. Dismissing the dialog with back or an
	 * outside touch does neither.
	 */
	public void showRateDialog() {
		rateDialogShown=true;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);		  
		builder.setTitle("Rate this App!"); 
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {	          
			public void onClick(DialogInterface dialog, int which) {
				// The rated flag is stored before the store page is opened, so a failed launch
				// still counts as rated.
				markRated();					
				// startActivity throws ActivityNotFoundException when no app handles the market
				// link. The empty catch keeps the app on the menu in that case.
				try{
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse("market://details?id=com.brasavan.calculate.fractionsmath"));
					startActivity(i);
				}catch(Exception e){}	            		           	  
			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				  // Counting the exit before finishing moves startCount off the multiple of 20, so
				  // the prompt does not come back until the count reaches the next multiple.
				  incrementStarts();
				  finish();
			}
		});			    		
		builder.setIcon(R.drawable.ic_launcher_fracall_icon);
		builder.show(); 
	}
	
	/**
	 * Builds the comparison screen: two fields edited by insertIntoFocusedField and one calculate
	 * button that runs compareValues.
	 */
	public void openCompareScreen(){
		setContentView(R.layout.main_compare);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((EditText) findViewById(R.id.num)).setTypeface(appFont);
		((EditText) findViewById(R.id.num2)).setTypeface(appFont);
		((TextView) findViewById(R.id.status)).setTypeface(appFont);
		((TextView) findViewById(R.id.text0)).setTypeface(appFont);
		((TextView) findViewById(R.id.text1)).setTypeface(appFont);
		((TextView) findViewById(R.id.text2)).setTypeface(appFont);
		((TextView) findViewById(R.id.text3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc)).setTypeface(appFont);
		((Button) findViewById(R.id.exitbutton)).setTypeface(appFont);
		((Button) findViewById(R.id.beins3)).setTypeface(appFont);((Button) findViewById(R.id.bzwei3)).setTypeface(appFont);((Button) findViewById(R.id.bdrei3)).setTypeface(appFont);((Button) findViewById(R.id.bvier3)).setTypeface(appFont);
		((Button) findViewById(R.id.bfuenf3)).setTypeface(appFont);((Button) findViewById(R.id.bsechs3)).setTypeface(appFont);((Button) findViewById(R.id.bsieben3)).setTypeface(appFont);((Button) findViewById(R.id.bacht3)).setTypeface(appFont);
		((Button) findViewById(R.id.bneun3)).setTypeface(appFont);((Button) findViewById(R.id.bnull3)).setTypeface(appFont);((Button) findViewById(R.id.bdel)).setTypeface(appFont);((Button) findViewById(R.id.bmin)).setTypeface(appFont);
		((Button) findViewById(R.id.bpunkt)).setTypeface(appFont);((Button) findViewById(R.id.bdiv)).setTypeface(appFont);
		calcButton = (Button)findViewById(R.id.buttoncalc);
		exitButton=(Button)findViewById(R.id.exitbutton);
		// compareValues reads these references, so they are rebound to this layout's fields.
		num1Field=((EditText) findViewById(R.id.num));
		num2Field=((EditText) findViewById(R.id.num2));
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		num2Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showMenu();
			}
		});
		calcButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {					
				try {compareValues();} catch (Exception e) {showErrorDialog();}
			}
		});
  ((Button) findViewById(R.id.beins3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("1");
			}});
 ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("2");
			}});
 ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("3");
			}});
 ((Button) findViewById(R.id.bvier3)).setOnClickListener(new OnClickListener() {
	 		public void onClick(View v) {
				insertIntoFocusedField("4");
			}});
 ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("5");
			}});
 ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("6");
			}});
  ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("7");
			}});
 ((Button) findViewById(R.id.bacht3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("8");
			}});
 ((Button) findViewById(R.id.bneun3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("9");
			}});
 ((Button) findViewById(R.id.bnull3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("0");
			}});
 ((Button) findViewById(R.id.bdiv)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("/");
			}});
 ((Button) findViewById(R.id.bdel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("del");
			}});
 ((Button) findViewById(R.id.bpunkt)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField(".");
			}});
 ((Button) findViewById(R.id.bmin)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedField("-");
			}});
	}

	/**
	 * Builds the four-operation screen: two fields, keys routed to insertIntoFocusedFieldFrac, and
	 * four calculate buttons that each set operation and call computeOperation.
	 */
	public void openFractionScreen(){
		setContentView(R.layout.main_frac);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((EditText) findViewById(R.id.num)).setTypeface(appFont);
		((EditText) findViewById(R.id.num2)).setTypeface(appFont);
		((TextView) findViewById(R.id.status)).setTypeface(appFont);
		((TextView) findViewById(R.id.text0)).setTypeface(appFont);
		((TextView) findViewById(R.id.text1)).setTypeface(appFont);
		((TextView) findViewById(R.id.text2)).setTypeface(appFont);
		((TextView) findViewById(R.id.text3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc2)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc4)).setTypeface(appFont);
		((Button) findViewById(R.id.exitbutton)).setTypeface(appFont);
		((Button) findViewById(R.id.beins3)).setTypeface(appFont);((Button) findViewById(R.id.bzwei3)).setTypeface(appFont);((Button) findViewById(R.id.bdrei3)).setTypeface(appFont);((Button) findViewById(R.id.bvier3)).setTypeface(appFont);
		((Button) findViewById(R.id.bfuenf3)).setTypeface(appFont);((Button) findViewById(R.id.bsechs3)).setTypeface(appFont);((Button) findViewById(R.id.bsieben3)).setTypeface(appFont);((Button) findViewById(R.id.bacht3)).setTypeface(appFont);
		((Button) findViewById(R.id.bneun3)).setTypeface(appFont);((Button) findViewById(R.id.bnull3)).setTypeface(appFont);((Button) findViewById(R.id.bdel)).setTypeface(appFont);((Button) findViewById(R.id.bmin)).setTypeface(appFont);
		((Button) findViewById(R.id.bpunkt)).setTypeface(appFont);((Button) findViewById(R.id.bdiv)).setTypeface(appFont);
		calcButton = (Button)findViewById(R.id.buttoncalc);
		calcButton2 = (Button)findViewById(R.id.buttoncalc2);
		calcButton3 = (Button)findViewById(R.id.buttoncalc3);
		calcButton4 = (Button)findViewById(R.id.buttoncalc4);
		exitButton=(Button)findViewById(R.id.exitbutton);
		num1Field=((EditText) findViewById(R.id.num));
		num2Field=((EditText) findViewById(R.id.num2));
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		num2Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showMenu();
			}
		});
	    if (num1Field!=null){
	    	((EditText) findViewById(R.id.num)).setText(num1Field.getText().toString());
	    }
		// Each of the four buttons writes its operation word first, because computeOperation
		// branches on the field value rather than on the button pressed.
		calcButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				operation="add";
				try {computeOperation();} catch (Exception e) {showErrorDialog();}
			}
		});
		calcButton2.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				operation="sub";
				try {computeOperation();} catch (Exception e) {showErrorDialog();}
			}
		});
		calcButton3.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				operation="mult";
				try {computeOperation();} catch (Exception e) {showErrorDialog();}
			}
		});
		calcButton4.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				operation="div";
				try {computeOperation();} catch (Exception e) {showErrorDialog();}
			}
		});
  ((Button) findViewById(R.id.beins3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("1");
			}});
 ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("2");
			}});
 ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("3");
			}});
 ((Button) findViewById(R.id.bvier3)).setOnClickListener(new OnClickListener() {
	 		public void onClick(View v) {
				insertIntoFocusedFieldFrac("4");
			}});
 ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("5");
			}});
 ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("6");
			}});
  ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("7");
			}});
 ((Button) findViewById(R.id.bacht3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("8");
			}});
 ((Button) findViewById(R.id.bneun3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("9");
			}});
 ((Button) findViewById(R.id.bnull3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("0");
			}});
 ((Button) findViewById(R.id.bdiv)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("/");
			}});
 ((Button) findViewById(R.id.bdel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("del");
			}});
 ((Button) findViewById(R.id.bpunkt)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac(".");
			}});
 ((Button) findViewById(R.id.bmin)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFocusedFieldFrac("-");
			}});
	}
	
	/**
	 * Builds the conversion screen with a single field; the calculate button picks the direction
	 * of the conversion from the input text.
	 */
	public void openDecimalScreen(){
		setContentView(R.layout.main_fracdec);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((EditText) findViewById(R.id.num)).setTypeface(appFont);
		((TextView) findViewById(R.id.status)).setTypeface(appFont);
		((TextView) findViewById(R.id.text1)).setTypeface(appFont);
		((TextView) findViewById(R.id.text2)).setTypeface(appFont);
		((TextView) findViewById(R.id.text3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc)).setTypeface(appFont);
		((Button) findViewById(R.id.exitbutton)).setTypeface(appFont);
		((Button) findViewById(R.id.beins3)).setTypeface(appFont);((Button) findViewById(R.id.bzwei3)).setTypeface(appFont);((Button) findViewById(R.id.bdrei3)).setTypeface(appFont);((Button) findViewById(R.id.bvier3)).setTypeface(appFont);
		((Button) findViewById(R.id.bfuenf3)).setTypeface(appFont);((Button) findViewById(R.id.bsechs3)).setTypeface(appFont);((Button) findViewById(R.id.bsieben3)).setTypeface(appFont);((Button) findViewById(R.id.bacht3)).setTypeface(appFont);
		((Button) findViewById(R.id.bneun3)).setTypeface(appFont);((Button) findViewById(R.id.bnull3)).setTypeface(appFont);((Button) findViewById(R.id.bdel)).setTypeface(appFont);((Button) findViewById(R.id.bmin)).setTypeface(appFont);
		((Button) findViewById(R.id.bpunkt)).setTypeface(appFont);((Button) findViewById(R.id.bdiv)).setTypeface(appFont);
		calcButton = (Button)findViewById(R.id.buttoncalc);
		exitButton=(Button)findViewById(R.id.exitbutton);
		num1Field=((EditText) findViewById(R.id.num));
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showMenu();
			}
		});
	    if (num1Field!=null){
	    	((EditText) findViewById(R.id.num)).setText(num1Field.getText().toString());
	    }
		calcButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Text with / or a backslash is read as a fraction and converted to a decimal, and
				// anything else is treated as a decimal to turn into a fraction. Example: 3/4 goes
				// to showFractionAsDecimal, and 0.75 goes to showDecimalAsFraction.
				try {if(num1Field.getText().toString().contains("/")||num1Field.getText().toString().contains("\\")){
					showFractionAsDecimal();
					}
					else{		
						showDecimalAsFraction();
					}} catch (Exception e) {showErrorDialog();}
			}
		});
  ((Button) findViewById(R.id.beins3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("1");
			}});
 ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("2");
			}});
 ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("3");
			}});
 ((Button) findViewById(R.id.bvier3)).setOnClickListener(new OnClickListener() {
	 		public void onClick(View v) {
				insertIntoFirstField("4");
			}});
 ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("5");
			}});
 ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("6");
			}});
  ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("7");
			}});
 ((Button) findViewById(R.id.bacht3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("8");
			}});
 ((Button) findViewById(R.id.bneun3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("9");
			}});
 ((Button) findViewById(R.id.bnull3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("0");
			}});
 ((Button) findViewById(R.id.bdiv)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("/");
			}});
 ((Button) findViewById(R.id.bmin)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("-");
			}});
 ((Button) findViewById(R.id.bdel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField("del");
			}});
 ((Button) findViewById(R.id.bpunkt)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstField(".");
			}});
	}
	
	/**
	 * Builds the reduce screen: one field edited by insertIntoFirstFieldRed and a calculate button
	 * that runs reduceFraction.
	 */
	public void openReduceScreen(){
		setContentView(R.layout.main_red);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((EditText) findViewById(R.id.num)).setTypeface(appFont);
		((TextView) findViewById(R.id.status)).setTypeface(appFont);
		((TextView) findViewById(R.id.text1)).setTypeface(appFont);
		((TextView) findViewById(R.id.text2)).setTypeface(appFont);
		((TextView) findViewById(R.id.text3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc)).setTypeface(appFont);
		((Button) findViewById(R.id.exitbutton)).setTypeface(appFont);
		((Button) findViewById(R.id.beins3)).setTypeface(appFont);((Button) findViewById(R.id.bzwei3)).setTypeface(appFont);((Button) findViewById(R.id.bdrei3)).setTypeface(appFont);((Button) findViewById(R.id.bvier3)).setTypeface(appFont);
		((Button) findViewById(R.id.bfuenf3)).setTypeface(appFont);((Button) findViewById(R.id.bsechs3)).setTypeface(appFont);((Button) findViewById(R.id.bsieben3)).setTypeface(appFont);((Button) findViewById(R.id.bacht3)).setTypeface(appFont);
		((Button) findViewById(R.id.bneun3)).setTypeface(appFont);((Button) findViewById(R.id.bnull3)).setTypeface(appFont);((Button) findViewById(R.id.bdel)).setTypeface(appFont);((Button) findViewById(R.id.bmin)).setTypeface(appFont);
		((Button) findViewById(R.id.bpunkt)).setTypeface(appFont);((Button) findViewById(R.id.bdiv)).setTypeface(appFont);
		calcButton = (Button)findViewById(R.id.buttoncalc);
		exitButton=(Button)findViewById(R.id.exitbutton);
		num1Field=((EditText) findViewById(R.id.num));
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showMenu();
			}
		});
	    if (num1Field!=null){
	    	((EditText) findViewById(R.id.num)).setText(num1Field.getText().toString());
	    }
		calcButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				try {reduceFraction();} catch (Exception e) {showErrorDialog();}
			}
		});
  ((Button) findViewById(R.id.beins3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("1");
			}});
 ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("2");
			}});
 ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("3");
			}});
 ((Button) findViewById(R.id.bvier3)).setOnClickListener(new OnClickListener() {
	 		public void onClick(View v) {
				insertIntoFirstFieldRed("4");
			}});
 ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("5");
			}});
 ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("6");
			}});
  ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("7");
			}});
 ((Button) findViewById(R.id.bacht3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("8");
			}});
 ((Button) findViewById(R.id.bneun3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("9");
			}});
 ((Button) findViewById(R.id.bnull3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("0");
			}});
 ((Button) findViewById(R.id.bdiv)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("/");
			}});
 ((Button) findViewById(R.id.bmin)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("-");
			}});
 ((Button) findViewById(R.id.bpunkt)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed(".");
			}});
 ((Button) findViewById(R.id.bdel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldRed("del");
			}});
	}
	
	/**
	 * Builds the training screen: one field that takes only digits and del from the on-screen
	 * keys, plus a generate button and a solution button, both handled by showExercise.
	 */
	public void openTrainScreen(){
		setContentView(R.layout.main_train);
		appFont = Typeface.createFromAsset(getAssets(),"font/OpenSans-Light.ttf"); 
		((EditText) findViewById(R.id.num)).setTypeface(appFont);
		((TextView) findViewById(R.id.status)).setTypeface(appFont);
		((TextView) findViewById(R.id.text1)).setTypeface(appFont);
		((TextView) findViewById(R.id.text2)).setTypeface(appFont);
		((TextView) findViewById(R.id.text3)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc)).setTypeface(appFont);
		((Button) findViewById(R.id.buttoncalc2)).setTypeface(appFont);
		((Button) findViewById(R.id.exitbutton)).setTypeface(appFont);
		((Button) findViewById(R.id.beins3)).setTypeface(appFont);((Button) findViewById(R.id.bzwei3)).setTypeface(appFont);((Button) findViewById(R.id.bdrei3)).setTypeface(appFont);((Button) findViewById(R.id.bvier3)).setTypeface(appFont);
		((Button) findViewById(R.id.bfuenf3)).setTypeface(appFont);((Button) findViewById(R.id.bsechs3)).setTypeface(appFont);((Button) findViewById(R.id.bsieben3)).setTypeface(appFont);((Button) findViewById(R.id.bacht3)).setTypeface(appFont);
		((Button) findViewById(R.id.bneun3)).setTypeface(appFont);((Button) findViewById(R.id.bnull3)).setTypeface(appFont);((Button) findViewById(R.id.bdel)).setTypeface(appFont);
		calcButton = (Button)findViewById(R.id.buttoncalc);
		calcButton2 = (Button)findViewById(R.id.buttoncalc2);
		exitButton=(Button)findViewById(R.id.exitbutton);
		num1Field=((EditText) findViewById(R.id.num));
		// The number keyboard still allows sign and decimal point for typing; decimal text fails
		// in showExercise's parseInt and shows the error dialog.
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showMenu();
			}
		});
		// Generate reads the number in the field and replaces the stored exercises with a fresh
		// array.
		calcButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				operation="gen";
				try {showExercise();} catch (Exception e) {showErrorDialog();}
			}
		});
		// Solution shows index 1 of the last generated array, even one made on an earlier visit to
		// this screen.
		calcButton2.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				operation="res";
				try {showExercise();} catch (Exception e) {showErrorDialog();}
			}
		});
  ((Button) findViewById(R.id.beins3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("1");
			}});
 ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("2");
			}});
 ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("3");
			}});
 ((Button) findViewById(R.id.bvier3)).setOnClickListener(new OnClickListener() {
	 		public void onClick(View v) {
				insertIntoFirstFieldTrain("4");
			}});
 ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("5");
			}});
 ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("6");
			}});
  ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("7");
			}});
 ((Button) findViewById(R.id.bacht3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("8");
			}});
 ((Button) findViewById(R.id.bneun3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("9");
			}});
 ((Button) findViewById(R.id.bnull3)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("0");
			}});
 ((Button) findViewById(R.id.bdel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				insertIntoFirstFieldTrain("del");
			}});
// operation starts as gen on entry, though both buttons set it again before calling showExercise.
operation="gen";
	}
}
