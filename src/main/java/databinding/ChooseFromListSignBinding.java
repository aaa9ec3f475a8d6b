/*
 * Holds the layout root and one tile per zodiac sign, assigned as given; with no inflate or bind
 * here, the caller must find all thirteen views and pass them itself.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_choose_from_list_sign: the twelve sign tiles;
 * ChooseFromListSignFragment looks them up itself.
 */
public final class ChooseFromListSignBinding {

	public final ConstraintLayout root;
	/**
	 * Sign fields are declared alphabetically, Aquarius first, matching the constructor.
	 */
	public final LinearLayout aquariusSign;
	public final LinearLayout ariesSign;
	public final LinearLayout cancerSign;
	public final LinearLayout capricornSign;
	public final LinearLayout geminiSign;
	public final LinearLayout leoSign;
	public final LinearLayout libraSign;
	public final LinearLayout piscesSign;
	public final LinearLayout sagittariusSign;
	public final LinearLayout scorpioSign;
	public final LinearLayout taurusSign;
	public final LinearLayout virgoSign;

	/**
	 * Parameters run in alphabetical sign order, not calendar order; all twelve tiles share one
	 * type, so swapping two arguments still compiles and binds the wrong tile.
	 */
	public ChooseFromListSignBinding(final ConstraintLayout root, final LinearLayout aquariusSign, final LinearLayout ariesSign, final LinearLayout cancerSign, final LinearLayout capricornSign, final LinearLayout geminiSign, final LinearLayout leoSign, final LinearLayout libraSign, final LinearLayout piscesSign, final LinearLayout sagittariusSign, final LinearLayout scorpioSign, final LinearLayout taurusSign, final LinearLayout virgoSign) {
		this.root = root;
		this.aquariusSign = aquariusSign;
		this.ariesSign = ariesSign;
		this.cancerSign = cancerSign;
		this.capricornSign = capricornSign;
		this.geminiSign = geminiSign;
		this.leoSign = leoSign;
		this.libraSign = libraSign;
		this.piscesSign = piscesSign;
		this.sagittariusSign = sagittariusSign;
		this.scorpioSign = scorpioSign;
		this.taurusSign = taurusSign;
		this.virgoSign = virgoSign;
	}
}
