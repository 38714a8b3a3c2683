/*
 * Checks the attributes of one XML-style element holding estimated CAS, CASS and income-tax
 * obligations, then cross-checks them against each other and against the parent D212 declaration.
 * checkTag reads each attribute through the shared validator, keeping its raw text, integer value
 * and range flag. aggregation then uses those fields and the parent's _rectif2_f and _d_rec_f to
 * report rule violations through _validator.addError. aggregation depends on checkTag having
 * filled the fields first; initialization sets them back to null, 0 and false.
 */
package norlavan.v2;

import dec.DECConst;

public class Oblig_estimat extends DataObjectRoot {

// nr campuri (fara cele din copii)	
	
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_OBLIG_ESTIMAT = 0;
	
	/**
	 * The parent is kept by the base class as _parent, and aggregation casts it to D212, so this
	 * element must sit under a D212 object or that cast throws ClassCastException.
	 */
	public Oblig_estimat(ValidatorImpl validator, DataObjectRoot parent) { 
		super(validator,parent,TAG_COUNT); 
	}

	// campuri

	String  _cas_total_ven_estim;
	/**
	 * Each attribute has three fields: the String returned by the validator, whose null value the
	 * rules below treat as absent, the _f integer copied from _validator._integerValue, and the
	 * _ok flag copied from _validator._attributeOK.
	 */
	long    _cas_total_ven_estim_f;
	boolean _cas_total_ven_estim_ok;

	String  _cas_ven_ales;
	long    _cas_ven_ales_f;
	boolean _cas_ven_ales_ok;

	String  _oblcas_datorat;
	long    _oblcas_datorat_f;
	boolean _oblcas_datorat_ok;

	String  _cas_bifa_plafon;
	long    _cas_bifa_plafon_f;
	boolean _cas_bifa_plafon_ok;

	String  _cass_total_ven_estim;
	long    _cass_total_ven_estim_f;
	boolean _cass_total_ven_estim_ok;

	String  _bifa_venit_peste_plafon;
	long    _bifa_venit_peste_plafon_f;
	boolean _bifa_venit_peste_plafon_ok;

	String  _bifa_venit_sub_plafon;
	long    _bifa_venit_sub_plafon_f;
	boolean _bifa_venit_sub_plafon_ok;

	String  _oblcass_venit_datorat;
	long    _oblcass_venit_datorat_f;
	boolean _oblcass_venit_datorat_ok;

	String  _bifa_fara_venit;
	long    _bifa_fara_venit_f;
	boolean _bifa_fara_venit_ok;

	String  _oblcass_fara_venit_datorat;
	long    _oblcass_fara_venit_datorat_f;
	boolean _oblcass_fara_venit_datorat_ok;

	String  _bifa_cu_venit155;
	long    _bifa_cu_venit155_f;
	boolean _bifa_cu_venit155_ok;

	String  _oblcass_cu_venit155_datorat;
	long    _oblcass_cu_venit155_datorat_f;
	boolean _oblcass_cu_venit155_datorat_ok;

	String  _oblimpoz_est_total;
	long    _oblimpoz_est_total_f;
	boolean _oblimpoz_est_total_ok;

	String  _oblimpoz_est_bonif;
	long    _oblimpoz_est_bonif_f;
	boolean _oblimpoz_est_bonif_ok;

	String  _oblcas_est_bonif;
	long    _oblcas_est_bonif_f;
	boolean _oblcas_est_bonif_ok;

	String  _oblcass_est_total;
	long    _oblcass_est_total_f;
	boolean _oblcass_est_total_ok;

	String  _oblcass_est_bonif;
	long    _oblcass_est_bonif_f;
	boolean _oblcass_est_bonif_ok;

	String  _estan_tot_ven_impoz;
	long    _estan_tot_ven_impoz_f;
	boolean _estan_tot_ven_impoz_ok;

	String  _estan_tot_impozit_anual;
	long    _estan_tot_impozit_anual_f;
	boolean _estan_tot_impozit_anual_ok;

// citire atribute si validare interval

	public void checkTag(int i) {
		// Paired with endValidation(i) at the end, so that every attribute read for tag i falls
		// between the two calls.
		startValidation(i);

		// _integerValue and _attributeOK are fields of the shared validator, not of each
		// attribute, so each pair is copied on the line straight after its own
		// nextAttributeInInterval call, before the next attribute is read.
		_cas_total_ven_estim = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "cas_total_ven_estim", 0, 1, 0);
		_cas_total_ven_estim_f = _validator._integerValue; _cas_total_ven_estim_ok = _validator._attributeOK;

		_cas_ven_ales = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "cas_ven_ales", 0, 1, 0);
		_cas_ven_ales_f = _validator._integerValue; _cas_ven_ales_ok = _validator._attributeOK;

		_oblcas_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcas_datorat", 0, 1, 0);
		_oblcas_datorat_f = _validator._integerValue; _oblcas_datorat_ok = _validator._attributeOK;

		// Unlike the amounts, this tick is bounded to 1..2, so a 0 falls outside its interval.
		_cas_bifa_plafon = _validator.nextAttributeInInterval(1L, 2L, "cas_bifa_plafon", 0, 1, 0);
		_cas_bifa_plafon_f = _validator._integerValue; _cas_bifa_plafon_ok = _validator._attributeOK;

		_cass_total_ven_estim = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "cass_total_ven_estim", 0, 1, 0);
		_cass_total_ven_estim_f = _validator._integerValue; _cass_total_ven_estim_ok = _validator._attributeOK;

		// The bifa_* ticks are bounded to 0..1; the sums built in aggregation rely on that, so a
		// sum above 1 means more than one tick is set.
		_bifa_venit_peste_plafon = _validator.nextAttributeInInterval(0L, 1L, "bifa_venit_peste_plafon", 0, 1, 0);
		_bifa_venit_peste_plafon_f = _validator._integerValue; _bifa_venit_peste_plafon_ok = _validator._attributeOK;

		_bifa_venit_sub_plafon = _validator.nextAttributeInInterval(0L, 1L, "bifa_venit_sub_plafon", 0, 1, 0);
		_bifa_venit_sub_plafon_f = _validator._integerValue; _bifa_venit_sub_plafon_ok = _validator._attributeOK;

		_oblcass_venit_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_venit_datorat", 0, 1, 0);
		_oblcass_venit_datorat_f = _validator._integerValue; _oblcass_venit_datorat_ok = _validator._attributeOK;

		_bifa_fara_venit = _validator.nextAttributeInInterval(0L, 1L, "bifa_fara_venit", 0, 1, 0);
		_bifa_fara_venit_f = _validator._integerValue; _bifa_fara_venit_ok = _validator._attributeOK;

		_oblcass_fara_venit_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_fara_venit_datorat", 0, 1, 0);
		_oblcass_fara_venit_datorat_f = _validator._integerValue; _oblcass_fara_venit_datorat_ok = _validator._attributeOK;

		_bifa_cu_venit155 = _validator.nextAttributeInInterval(0L, 1L, "bifa_cu_venit155", 0, 1, 0);
		_bifa_cu_venit155_f = _validator._integerValue; _bifa_cu_venit155_ok = _validator._attributeOK;

		_oblcass_cu_venit155_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_cu_venit155_datorat", 0, 1, 0);
		_oblcass_cu_venit155_datorat_f = _validator._integerValue; _oblcass_cu_venit155_datorat_ok = _validator._attributeOK;

		_oblimpoz_est_total = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_est_total", 0, 1, 0);
		_oblimpoz_est_total_f = _validator._integerValue; _oblimpoz_est_total_ok = _validator._attributeOK;

		_oblimpoz_est_bonif = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_est_bonif", 0, 1, 0);
		_oblimpoz_est_bonif_f = _validator._integerValue; _oblimpoz_est_bonif_ok = _validator._attributeOK;

		_oblcas_est_bonif = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcas_est_bonif", 0, 1, 0);
		_oblcas_est_bonif_f = _validator._integerValue; _oblcas_est_bonif_ok = _validator._attributeOK;

		_oblcass_est_total = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_est_total", 0, 1, 0);
		_oblcass_est_total_f = _validator._integerValue; _oblcass_est_total_ok = _validator._attributeOK;

		_oblcass_est_bonif = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_est_bonif", 0, 1, 0);
		_oblcass_est_bonif_f = _validator._integerValue; _oblcass_est_bonif_ok = _validator._attributeOK;

		_estan_tot_ven_impoz = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estan_tot_ven_impoz", 0, 1, 0);
		_estan_tot_ven_impoz_f = _validator._integerValue; _estan_tot_ven_impoz_ok = _validator._attributeOK;

		_estan_tot_impozit_anual = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estan_tot_impozit_anual", 0, 1, 0);
		_estan_tot_impozit_anual_f = _validator._integerValue; _estan_tot_impozit_anual_ok = _validator._attributeOK;

		// Closes the bracket opened by startValidation(i).
		endValidation(i);
	}

	@Override
	public void initialization() {
		
		_cas_total_ven_estim = null; _cas_total_ven_estim_f = 0; _cas_total_ven_estim_ok = false;

		_cas_ven_ales = null; _cas_ven_ales_f = 0; _cas_ven_ales_ok = false;

		_oblcas_datorat = null; _oblcas_datorat_f = 0; _oblcas_datorat_ok = false;

		_cas_bifa_plafon = null; _cas_bifa_plafon_f = 0; _cas_bifa_plafon_ok = false;

		_cass_total_ven_estim = null; _cass_total_ven_estim_f = 0; _cass_total_ven_estim_ok = false;

		_bifa_venit_peste_plafon = null; _bifa_venit_peste_plafon_f = 0; _bifa_venit_peste_plafon_ok = false;

		_bifa_venit_sub_plafon = null; _bifa_venit_sub_plafon_f = 0; _bifa_venit_sub_plafon_ok = false;

		_oblcass_venit_datorat = null; _oblcass_venit_datorat_f = 0; _oblcass_venit_datorat_ok = false;

		_bifa_fara_venit = null; _bifa_fara_venit_f = 0; _bifa_fara_venit_ok = false;

		_oblcass_fara_venit_datorat = null; _oblcass_fara_venit_datorat_f = 0; _oblcass_fara_venit_datorat_ok = false;

		_oblimpoz_est_total = null; _oblimpoz_est_total_f = 0; _oblimpoz_est_total_ok = false;

		_oblimpoz_est_bonif = null; _oblimpoz_est_bonif_f = 0; _oblimpoz_est_bonif_ok = false;

		_oblcas_est_bonif = null; _oblcas_est_bonif_f = 0; _oblcas_est_bonif_ok = false;

		_oblcass_est_total = null; _oblcass_est_total_f = 0; _oblcass_est_total_ok = false;

		_oblcass_est_bonif = null; _oblcass_est_bonif_f = 0; _oblcass_est_bonif_ok = false;

		_estan_tot_ven_impoz = null; _estan_tot_ven_impoz_f = 0; _estan_tot_ven_impoz_ok = false;

		_estan_tot_impozit_anual = null; _estan_tot_impozit_anual_f = 0; _estan_tot_impozit_anual_ok = false;

	}

	@Override
	public void aggregation(int i) {
		
	// The cast gives access to the parent's rectification fields, _d_rec_f and _rectif2_f, which
	// decide which of the rules below apply.
	D212 act = (D212)_parent;

    // Marks on the parent that this element was seen. The check that follows raises an error when
    // the declaration is marked as a correction (_d_rec_f == 1) but the chapter 2 correction tick
    // _rectif2_f is 0.
    act.nr_d212_oblig_est = 1;

// validari -------------------------------------------------------------------------------------
		
		if (act._d_rec_f == 1 && act._rectif2_f == 0)
			_validator.addError(1, "Rectif", "",
					_validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)",new Object[] { }));
		
		// R57, R58, R59 and R60 together make the four CAS attributes all-or-none: if any one of
		// cas_total_ven_estim, cas_ven_ales, oblcas_datorat or cas_bifa_plafon is present, the
		// other three must be present too.
		if (_cas_total_ven_estim != null && 
				(_cas_ven_ales == null || _oblcas_datorat == null || _cas_bifa_plafon == null))
			_validator.addError(1, "R57", "",
					_validator.fillParams("daca cas_total_ven_estim (@0@) <>null atunci cas_ven_ales, oblcas_datorat, cas_bifa_plafon <> null",new Object[] { Long.toString(_cas_total_ven_estim_f) }));
		
		if (_cas_ven_ales != null && 
				(_cas_total_ven_estim == null || _oblcas_datorat == null || _cas_bifa_plafon == null))
			_validator.addError(1, "R58", "",
					_validator.fillParams("daca cas_ven_ales (@0@) <>null atunci cas_ven_ales, oblcas_datorat, cas_bifa_plafon <> null",new Object[] { Long.toString(_cas_ven_ales_f) }));
		
		if (_oblcas_datorat != null && 
				(_cas_total_ven_estim == null || _cas_ven_ales == null || _cas_bifa_plafon == null))
			_validator.addError(1, "R59", "",
					_validator.fillParams("daca oblcas_datorat (@0@) <> null atunci cas_ven_ales, cas_ven_ales, cas_bifa_plafon <> null",new Object[] { Long.toString(_oblcas_datorat_f) }));
		
		// CAS = 25% din venitul ales
		long suma_cas = Math.round(0.25 * _cas_ven_ales_f);
		
		// suma_cas is 25% of the chosen income, rounded by Math.round, so halves go up:
		// cas_ven_ales 30000 gives 7500 and 30002 gives 7500.5, which rounds to 7501. A stated
		// oblcas_datorat of 7500 against 7501 raises 59.1.
		if (_oblcas_datorat != null && _oblcas_datorat_f != suma_cas)
			_validator.addError(1, "59.1", "",
					_validator.fillParams("oblcas_datorat (@0@) diferit de suma calculata (@1@)",new Object[] { Long.toString(_oblcas_datorat_f) , Long.toString(suma_cas) }));
		// R60 closes the all-or-none group begun at R57, this time starting from cas_bifa_plafon.
		if (_cas_bifa_plafon != null && (_cas_total_ven_estim == null || _cas_ven_ales == null || _oblcas_datorat == null))
			_validator.addError(1, "R60", "",
					_validator.fillParams("daca cas_bifa_plafon (@0@) <> null atunci cas_total_ven_estim, cas_ven_ales, oblcas_datorat <> null",new Object[] { Long.toString(_cas_bifa_plafon_f) }));
		
	// Counts the CASS ticks that are set, treating an absent tick as 0. For example,
	// bifa_venit_peste_plafon=1 and bifa_fara_venit=1 give nrBife = 2.
	long nrBife = (_bifa_venit_peste_plafon == null ? 0 : _bifa_venit_peste_plafon_f) +
			(_bifa_venit_sub_plafon == null ? 0 : _bifa_venit_sub_plafon_f) +
			(_bifa_fara_venit == null ? 0 : _bifa_fara_venit_f) +
			(_bifa_cu_venit155 == null ? 0 : _bifa_cu_venit155_f);
	
		// This applies only to an initial return (rectif2 == 0). There, at most one of the four
		// ticks may be 1, so nrBife = 2 from the example above raises R62-63.
		if (act._rectif2_f == 0 && nrBife > 1)	_validator.addError(1, "R62-63", "",
					_validator.fillParams(" Daca rectif2  == 0 atunci bifa_venit_peste_plafon + bifa_venit_sub_plafon  + bifa_fara_venit  + bifa_cu_venit155 <= 1. Altfel spus, daca rectif2 == 0 (declaratie initiala) bifele bifa_venit_peste_plafon, bifa_venit_sub_plafon, bifa_fara_venit si bifa_cu_venit155 nu pot avea valoarea 1 in acelasi timp",new Object[] { }));

	// Unlike R62-63, this applies whatever the value of rectif2: a set sub-ceiling tick excludes
	// the over-ceiling, no-income and venit155 ticks.
	if (_bifa_venit_sub_plafon != null && _bifa_venit_sub_plafon_f == 1)
		if ((_bifa_venit_peste_plafon != null && _bifa_venit_peste_plafon_f != 0) || (_bifa_fara_venit != null && _bifa_fara_venit_f != 0) || (_bifa_cu_venit155 != null && _bifa_cu_venit155_f != 0))
						_validator.addError(1, "R62.1.", "",
								_validator.fillParams(" Daca bifa_venit_sub_plafon == 1 atunci bifa_venit_peste_plafon  = 0 si bifa_fara_venit = 0 si bifa_cu_venit155 = 0",new Object[] { }));
	
	// This mirrors R62.1 for the over-ceiling tick, so peste and sub can never both be 1 without
	// an error, even on a correction.
	if (_bifa_venit_peste_plafon != null && _bifa_venit_peste_plafon_f == 1)
		if ((_bifa_venit_sub_plafon != null && _bifa_venit_sub_plafon_f != 0) || (_bifa_fara_venit != null && _bifa_fara_venit_f != 0) || (_bifa_cu_venit155 != null && _bifa_cu_venit155_f != 0))
						_validator.addError(1, "R63.1.", "",
								_validator.fillParams(" Daca bifa_venit_peste_plafon == 1 atunci bifa_venit_sub_plafon  = 0 si bifa_fara_venit = 0 si bifa_cu_venit155 = 0",new Object[] { }));
	
	// This reads the _f values directly, without null guards, so it relies on an absent tick's
	// stored value being 0.
	long nrBifeVenit = _bifa_venit_peste_plafon_f + _bifa_venit_sub_plafon_f;
		
		// The rule works both ways: a set peste or sub tick without oblcass_venit_datorat fails,
		// and so does oblcass_venit_datorat given while both ticks are 0. For example, sub=1 with
		// no amount raises R64.
		if ((nrBifeVenit > 0 && _oblcass_venit_datorat == null) || (_oblcass_venit_datorat != null && nrBifeVenit < 1))
			_validator.addError(1, "R64", "",
					_validator.fillParams("daca bifa_venit_peste_plafon sau bifa_venit_sub_plafon exista, atunci oblcass_venit_datorat trebuie sa existe",new Object[] { }));
		
		// nrBife is reused here for the narrower pair of no-income and venit155 ticks, again
		// counting absent as 0; both being 1 gives 2 and raises R65.0.
		nrBife = (_bifa_fara_venit == null ? 0 : _bifa_fara_venit_f) + (_bifa_cu_venit155 == null ? 0 : _bifa_cu_venit155_f);
		if (nrBife > 1)	_validator.addError(1, "R65.0", "",
					_validator.fillParams("bifa_fara_venit + bifa_cu_venit155 <= 1 (nu pot avea valoarea 1 in acelasi timp)",new Object[] { }));
		
		// On a correction (rectif2 == 1) the sum of the no-income, over-ceiling and sub-ceiling
		// ticks may reach 2 but not 3. As at R64, the sum uses _f values without null guards.
		if (act._rectif2_f == 1) {
			long nrBifeRectif = _bifa_fara_venit_f + _bifa_venit_peste_plafon_f + _bifa_venit_sub_plafon_f;
			if (nrBifeRectif > 2)
					_validator.addError(1, "R65", "",
							_validator.fillParams("daca rectf2=1 bifa_fara_venit + bifa_venit_peste_plafon + bifa_venit_sub_plafon<= 2",new Object[] { }));
		}
	
		// R66 ties the no-income tick to its amount in both directions: tick 1 with no
		// oblcass_fara_venit_datorat fails, and an amount with tick 0 fails.
		if ((_bifa_fara_venit_f == 1 && _oblcass_fara_venit_datorat == null) || (_oblcass_fara_venit_datorat != null && _bifa_fara_venit_f == 0))
			_validator.addError(1, "R66", "",
					_validator.fillParams("Daca bifa_fara_venit=1 atunci oblcass_fara_venit_datorat este diferit de null si 104 =< oblcass_fara_venit_datorat <= 1248",new Object[] { }));
		
		// This is the same two-way link for the venit155 tick, but with null guards: an amount is
		// accepted only when the tick is present and equal to 1.
		if ((_bifa_cu_venit155 != null && _bifa_cu_venit155_f == 1 && _oblcass_cu_venit155_datorat == null) 
				|| (_oblcass_cu_venit155_datorat != null && (_bifa_cu_venit155 == null || _bifa_cu_venit155_f != 1)))
			_validator.addError(1, "R66.b", "",
					_validator.fillParams("Daca bifa_cu_venit155=1 daca si numai daca  oblcass_cu_venit155_datorat este diferit de null ",new Object[] { }));
		
		// bonificatie = 5% din CAS datorat
		long obl_bonif = Math.round(0.05 * _oblcas_datorat_f);
		// obl_bonif is 5% of oblcas_datorat, rounded by Math.round. For example, 7501 gives
		// 375.05, which rounds to 375, and 7519 gives 375.95, which rounds to 376. The check runs
		// whenever oblcas_est_bonif is present, even if oblcas_datorat is absent.
		if (_oblcas_est_bonif != null && _oblcas_est_bonif_f != obl_bonif)
			_validator.addError(1, "R70", "",
					_validator.fillParams("oblcas_est_bonif (@0@) <>0 atunci oblcas_est_bonif este oblcas_datorat*5/100 (@1@)",new Object[] { Long.toString(_oblcas_est_bonif_f), Long.toString(obl_bonif) }));

		// On an initial return, oblcass_est_total must equal whichever of the two CASS amounts is
		// present. If both are present with different values, one of the two comparisons always
		// fails.
		if ((act._rectif2_f == 0 && _oblcass_venit_datorat != null && _oblcass_est_total_f != _oblcass_venit_datorat_f) || 
				(act._rectif2_f == 0 && _oblcass_fara_venit_datorat != null && _oblcass_est_total_f != _oblcass_fara_venit_datorat_f))
			_validator.addError(1, "R72", "",
					_validator.fillParams("daca oblcass_venit_datorat sau oblcass_fara_venit_datorat diferite de null atunci oblcass_est_total = oblcass_venit_datorat/ oblcass_est_total=oblcass_fara_venit_datorat",new Object[] { Long.toString(_oblcass_venit_datorat_f) }));
		
		// On a correction, oblcass_est_total must equal the sum of whichever CASS amounts are
		// present. If both are absent, nothing is compared.
		if (act._rectif2_f == 1) {
			// Both present: for example, oblcass_venit_datorat 1000 and oblcass_fara_venit_datorat
			// 500 require oblcass_est_total = 1500, and anything else raises R72.1.
			if (_oblcass_venit_datorat != null && _oblcass_fara_venit_datorat != null && _oblcass_est_total_f != (_oblcass_venit_datorat_f + _oblcass_fara_venit_datorat_f))
				_validator.addError(1, "R72.1", "",
						_validator.fillParams("daca  rectif2=1, oblcass_venit_datorat si oblcass_fara_venit_datorat diferite de null,  atunci oblcass_est_total (@0@) = oblcass_venit_datorat (@1@) + oblcass_fara_venit_datorat (@2@)",new Object[] { Long.toString(_oblcass_est_total_f) , Long.toString(_oblcass_venit_datorat_f) , Long.toString(_oblcass_fara_venit_datorat_f)}));
			// Only the income amount is present, so the total must equal it alone; for example,
			// 1000 requires a total of 1000.
			if (_oblcass_venit_datorat != null && _oblcass_fara_venit_datorat == null && _oblcass_est_total_f != _oblcass_venit_datorat_f)
				_validator.addError(1, "R72.2", "",
						_validator.fillParams("daca  rectif2=1, oblcass_venit_datorat diferit de null si oblcass_fara_venit_datorat este null atunci oblcass_est_total (@0@) = oblcass_venit_datorat (@1@)",new Object[] { Long.toString(_oblcass_est_total_f) , Long.toString(_oblcass_venit_datorat_f) }));
			// Only the no-income amount is present, so the total must equal it alone; for example,
			// 500 requires a total of 500.
			if (_oblcass_venit_datorat == null && _oblcass_fara_venit_datorat != null && _oblcass_est_total_f != _oblcass_fara_venit_datorat_f)
				_validator.addError(1, "R72.3", "",
						_validator.fillParams("daca  rectif2=1, oblcass_venit_datorat null si oblcass_fara_venit_datorat diferit de null atunci oblcass_est_total (@0@) = oblcass_fara_venit_datorat (@1@)",new Object[] { Long.toString(_oblcass_est_total_f) , Long.toString(_oblcass_fara_venit_datorat_f) }));
		}

	}
// fara copii

}
