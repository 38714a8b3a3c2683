/*
 * Validates one tag of annual contribution and realised-income data. checkTag reads nineteen
 * attributes in a fixed order through the shared validator, keeping for each its raw text, parsed
 * long and OK flag. aggregation then runs cross-field rules over those fields, reports each breach
 * through _validator.addError and marks the parent D212 as having this section. initialization
 * resets every field to null, 0 and false, and the null checks in aggregation treat null as an
 * attribute that was not supplied. checkTag has to run before aggregation, because the rules read
 * only what checkTag stored.
 */
package norlavan.v2;

import dec.DECConst;

public class Oblig_realizat extends DataObjectRoot {

	/**
	 * Passed to the DataObjectRoot constructor as this object's tag count.
	 */
	public static final int TAG_COUNT = 1;
	// array indexes
	public static final int ID_INT_OBLIG_REALIZAT = 0;


	/**
	 * Each attribute is held as a triple: the raw text (null when not supplied), the parsed value
	 * copied from _validator._integerValue, and the _attributeOK flag from the same read.
	 */
	String _cas_total_ven;
	long _cas_total_ven_f;
	boolean _cas_total_ven_ok;
	String _cas_baza;
	long _cas_baza_f;
	boolean _cas_baza_ok;
	String _cas_datorat;
	long _cas_datorat_f;
	boolean _cas_datorat_ok;
	String _cass_ven_indp;
	long _cass_ven_indp_f;
	boolean _cass_ven_indp_ok;
	String _cass_ven_dpi;
	long _cass_ven_dpi_f;
	boolean _cass_ven_dpi_ok;
	String _cass_ven_asc;
	long _cass_ven_asc_f;
	boolean _cass_ven_asc_ok;
	String _cass_ven_cfb;
	long _cass_ven_cfb_f;
	boolean _cass_ven_cfb_ok;
	String _cass_ven_inv;
	long _cass_ven_inv_f;
	boolean _cass_ven_inv_ok;
	String _cass_ven_asp;
	long _cass_ven_asp_f;
	boolean _cass_ven_asp_ok;
	String _cass_ven_alt;
	long _cass_ven_alt_f;
	boolean _cass_ven_alt_ok;
	String _cass_total_ven;
	long _cass_total_ven_f;
	boolean _cass_total_ven_ok;
	String _cass_baza;
	long _cass_baza_f;
	boolean _cass_baza_ok;
	String _cass_datorat;
	long _cass_datorat_f;
	boolean _cass_datorat_ok;
	String _real_venit_net;
	long _real_venit_net_f;
	boolean _real_venit_net_ok;
	String _real_cas;
	long _real_cas_f;
	boolean _real_cas_ok;
	String _real_venit_net_impozabil;
	long _real_venit_net_impozabil_f;
	boolean _real_venit_net_impozabil_ok;
	String _real_venit_net_redus;
	long _real_venit_net_redus_f;
	boolean _real_venit_net_redus_ok;
	String _real_impozit_datorat;
	long _real_impozit_datorat_f;
	boolean _real_impozit_datorat_ok;
	String _oblimpoz_real_total;
	long _oblimpoz_real_total_f;
	boolean _oblimpoz_real_total_ok;

	public Oblig_realizat (ValidatorImpl validator, DataObjectRoot parent) {
		super (validator, parent, TAG_COUNT);
	}

	@Override
	public void checkTag (int objid) {
		// The attribute reads sit between startValidation and endValidation for the same objid.
		startValidation (objid);

		// Each nextAttributeInInterval call leaves its parsed number and status in the validator's
		// _integerValue and _attributeOK. They are copied right after the call, before the next
		// read replaces them. All nineteen attributes use the same DECConst bounds and trailing
		// arguments.
		_cas_total_ven = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cas_total_ven", 0, 1, 0);
		_cas_total_ven_f = _validator._integerValue;
		_cas_total_ven_ok = _validator._attributeOK;

		_cas_baza = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cas_baza", 0, 1, 0);
		_cas_baza_f = _validator._integerValue;
		_cas_baza_ok = _validator._attributeOK;

		_cas_datorat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cas_datorat", 0, 1, 0);
		_cas_datorat_f = _validator._integerValue;
		_cas_datorat_ok = _validator._attributeOK;

		_cass_ven_indp = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_indp", 0, 1, 0);
		_cass_ven_indp_f = _validator._integerValue;
		_cass_ven_indp_ok = _validator._attributeOK;

		_cass_ven_dpi = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_dpi", 0, 1, 0);
		_cass_ven_dpi_f = _validator._integerValue;
		_cass_ven_dpi_ok = _validator._attributeOK;

		_cass_ven_asc = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_asc", 0, 1, 0);
		_cass_ven_asc_f = _validator._integerValue;
		_cass_ven_asc_ok = _validator._attributeOK;

		_cass_ven_cfb = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_cfb", 0, 1, 0);
		_cass_ven_cfb_f = _validator._integerValue;
		_cass_ven_cfb_ok = _validator._attributeOK;

		_cass_ven_inv = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_inv", 0, 1, 0);
		_cass_ven_inv_f = _validator._integerValue;
		_cass_ven_inv_ok = _validator._attributeOK;

		_cass_ven_asp = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_asp", 0, 1, 0);
		_cass_ven_asp_f = _validator._integerValue;
		_cass_ven_asp_ok = _validator._attributeOK;

		_cass_ven_alt = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_alt", 0, 1, 0);
		_cass_ven_alt_f = _validator._integerValue;
		_cass_ven_alt_ok = _validator._attributeOK;

		_cass_total_ven = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_total_ven", 0, 1, 0);
		_cass_total_ven_f = _validator._integerValue;
		_cass_total_ven_ok = _validator._attributeOK;

		_cass_baza = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_baza", 0, 1, 0);
		_cass_baza_f = _validator._integerValue;
		_cass_baza_ok = _validator._attributeOK;

		_cass_datorat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_datorat", 0, 1, 0);
		_cass_datorat_f = _validator._integerValue;
		_cass_datorat_ok = _validator._attributeOK;

		_real_venit_net = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_venit_net", 0, 1, 0);
		_real_venit_net_f = _validator._integerValue;
		_real_venit_net_ok = _validator._attributeOK;

		_real_cas = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_cas", 0, 1, 0);
		_real_cas_f = _validator._integerValue;
		_real_cas_ok = _validator._attributeOK;

		_real_venit_net_impozabil = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_venit_net_impozabil", 0, 1, 0);
		_real_venit_net_impozabil_f = _validator._integerValue;
		_real_venit_net_impozabil_ok = _validator._attributeOK;

		_real_venit_net_redus = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_venit_net_redus", 0, 1, 0);
		_real_venit_net_redus_f = _validator._integerValue;
		_real_venit_net_redus_ok = _validator._attributeOK;

		_real_impozit_datorat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_impozit_datorat", 0, 1, 0);
		_real_impozit_datorat_f = _validator._integerValue;
		_real_impozit_datorat_ok = _validator._attributeOK;

		_oblimpoz_real_total = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_real_total", 0, 1, 0);
		_oblimpoz_real_total_f = _validator._integerValue;
		_oblimpoz_real_total_ok = _validator._attributeOK;

		endValidation (objid);
	}

	@Override
	public void aggregation (int objid) {
		// The cast requires the parent passed to the constructor to be a D212; any other parent
		// makes this line throw ClassCastException.
		D212 d = (D212) _parent;

		// Records on the parent D212 that this section occurred; the value is set to 1, not
		// incremented, so several tags still leave 1.
		d.nr_d212_oblig_real = 1;

		// declaratii rectificative
		if (
				(d._d_rec_f == 1)			// formular rectificat
				&& (d._rectif1_f == 0)		// bifa cap.I nu este setata
		) {
			_validator.addError (1, "Rectif", "",
					_validator.fillParams ("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)"));
		}

		// CAS
		if (
				(_cas_total_ven != null)
				&& (
						(_cas_baza == null) || (_cas_datorat == null)
						)
		) {
			// A present cas_total_ven requires both cas_baza and cas_datorat. Only nulls are
			// checked here, so a supplied value of 0 counts as present.
			_validator.addError (1, "R23", "", _validator.fillParams ("Daca cas_total_ven  <> 0 atunci cas_baza <> 0 si cas_datorat <> 0"));
		}

		// cas_baza >= 2080
		int cas_bazaMinim = 2080;
		// The test fires when cas_baza was supplied or its parsed value is nonzero; when it is
		// absent and its value is 0 the minimum is skipped. Example: 2079 is reported, 2080
		// passes.
		if (
				(_cas_baza_f != 0) || (_cas_baza != null)
		) {
			if (_cas_baza_f < cas_bazaMinim) {
				_validator.addError (1, "R24", "",
						_validator.fillParams ("Baza anuala de calcul a CAS (@0@) trebuie sa fie >= (@1@) ",
								Long.toString (_cas_baza_f),
								Long.toString (cas_bazaMinim)
								)
						);
			}
		}

		if (
				(_cas_baza != null)
				&& (
						(_cas_total_ven == null) || (_cas_datorat == null)
						)
		) {
			// Mirror of R23 from the cas_baza side: a base supplied without the total and the
			// amount due is reported.
			_validator.addError (1, "R24.b", "", _validator.fillParams ("Daca cas_baza  <> 0 atunci cas_total_ven <> 0 si cas_datorat <> 0"));
		}

		// R25: cas_datorat = 25% x cas_baza
		long x = 0;

        // Math.round rounds half up to a long. For example, a base of 2080 gives 520, 2081 gives
        // 520.25 and so 520, and 2082 gives 520.5 and so 521. It is computed even when cas_baza is
        // absent, giving 0.
        x = Math.round (0.25 * _cas_baza_f);

		// Only a supplied cas_datorat is compared, so the computed value is ignored when that
		// field is missing.
		if (
				(_cas_datorat != null)
				&& (_cas_datorat_f != x)			// diferente de valoarea determinata prin formula x
				) {
			_validator.addError (1, "R25", "",
					_validator.fillParams ("cas_datorat (@0@) diferit de suma calculata (@1@)",
							Long.toString (_cas_datorat_f),
							Long.toString (x)
							));
		}

		if (
				(_cas_datorat != null)
				&& (
						(_cas_baza == null) || (_cas_total_ven == null)
						)
		) {
			// Third side of the CAS trio: any of the three fields present requires the other two.
			// Each side adds its own error, so one missing field can produce several messages; for
			// example, a missing cas_total_ven triggers both R24.b and this R23.
			_validator.addError (1, "R23", "", _validator.fillParams ("Daca cas_datorat  <> 0 atunci cas_baza <> 0 si cas_total_ven <> 0"));
		}

		// CASS
		long cnt = 0;

		// Counts how many of the ten CASS fields were supplied; the rule below accepts only 0 or
		// 10.
		cnt += _cass_ven_indp == null ? 0 : 1;
		cnt += _cass_ven_dpi == null ? 0 : 1;
		cnt += _cass_ven_asc == null ? 0 : 1;
		cnt += _cass_ven_cfb == null ? 0 : 1;
		cnt += _cass_ven_inv == null ? 0 : 1;
		cnt += _cass_ven_asp == null ? 0 : 1;
		cnt += _cass_ven_alt == null ? 0 : 1;
		cnt += _cass_total_ven == null ? 0 : 1;
		cnt += _cass_baza == null ? 0 : 1;
		cnt += _cass_datorat == null ? 0 : 1;

		if (
				(cnt != 0)
				&& (cnt != 10) // 7 venituri + total_ven + cass_baza + cass_datorat
				) {
			// Example: supplying nine of the ten fields gives cnt 9 and a single error for the
			// whole group, whichever field is missing.
			_validator.addError (1, "R26-35", "",
					_validator.fillParams ("daca cass_ven_indp <> null atunci " +
							"cass_ven_dpi <> null" +
							" si cass_ven_asc <> null" +
							" si cass_ven_cfb <> null" +
							" si cass_ven_inv <> null" +
							" si cass_ven_asp <> null " +
							" si cass_ven_alt <> null" +
							" si cass_total_ven <> null" +
							" si cass_baza <> null" +
							" si cass_datorat <> null"
							));
		}

		// cass_total_ven
		long x1 = _cass_ven_indp_f
				+ _cass_ven_dpi_f
				+ _cass_ven_asc_f
				+ _cass_ven_cfb_f
				+ _cass_ven_inv_f
				+ _cass_ven_asp_f
				+ _cass_ven_alt_f;
		// x1 adds the seven income fields, and an absent field adds its _f value, which
		// initialization sets to 0. Example: incomes of 1000 and 500 with the other five absent
		// give 1500, so a supplied cass_total_ven must then be 1500.
		if (
				(_cass_total_ven != null)
				&& (_cass_total_ven_f != x1)
				) {
			_validator.addError (1, "R33", "",
					_validator.fillParams ("cass_total_ven (@0@) diferit de suma calculata (@1@)",
							Long.toString (_cass_total_ven_f),
							Long.toString (x1)
							));
		}

		// 1040 <= cass_baza <= 24960
		if (
				(_cass_baza != null)
				&& (
						(_cass_baza_f < 1040)				// prag minim
						|| (_cass_baza_f > 24960)		// prag maxim
							)
				) {
			// Both bounds are inclusive: 1040 and 24960 pass, while 1039 and 24961 are reported.
			// The check is skipped when cass_baza is absent.
			_validator.addError (1, "R34", "",
					_validator.fillParams ("cass_baza (@0@) trebuie sa fie in tervalul 1040 <=cass_baza <=24960 ",
							Long.toString (_cass_baza_f)
							));
		}

		// cass_datorat = 10% x baza
		long x2 = 0;
		// 10% rounded half up, e.g. a base of 1040 gives 104 and 24960 gives 2496. As with R25,
		// only a supplied cass_datorat is compared.
		x2 = Math.round (0.10 * _cass_baza_f);
		if (
				(_cass_datorat != null)
				&& (_cass_datorat_f != x2)
				) {
			_validator.addError (1, "R35", "",
					_validator.fillParams ("cass_datorat (@0@) diferit de suma calculata (@1@)",
							Long.toString (_cass_datorat_f),
							Long.toString (x2)
							));
		}

		// venit realizat: toate campurile sau niciunul
		cnt = 0;
		// All-or-none over four realised-income fields; real_venit_net_redus and
		// oblimpoz_real_total are not counted, so they may appear on their own.
		cnt += _real_venit_net == null ? 0 : 1;
		cnt += _real_cas == null ? 0 : 1;
		cnt += _real_venit_net_impozabil == null ? 0 : 1;
		cnt += _real_impozit_datorat == null ? 0 : 1;
		if (
				(cnt != 0)
				&& (cnt != 4)
				) {
			// Example: supplying only real_venit_net and real_cas gives cnt 2 and this error.
			_validator.addError (1, "R36-40", "",
					_validator.fillParams (" daca real_venit_net <> null atunci " +
									" real_cas <> null " +
									"si real_venit_net_impozabil <> null " +
									"si real_impozit_datorat <> null"
									));
		}
	}

	@Override
	public void initialization () {
		// Resets all fifty-seven fields so a reused instance carries nothing from an earlier tag.
		// aggregation relies on null meaning "not supplied" and on the _f values of absent fields
		// being 0 in its sums.
		_cas_total_ven = null;
		_cas_total_ven_f = 0;
		_cas_total_ven_ok = false;
		_cas_baza = null;
		_cas_baza_f = 0;
		_cas_baza_ok = false;
		_cas_datorat = null;
		_cas_datorat_f = 0;
		_cas_datorat_ok = false;
		_cass_ven_indp = null;
		_cass_ven_indp_f = 0;
		_cass_ven_indp_ok = false;
		_cass_ven_dpi = null;
		_cass_ven_dpi_f = 0;
		_cass_ven_dpi_ok = false;
		_cass_ven_asc = null;
		_cass_ven_asc_f = 0;
		_cass_ven_asc_ok = false;
		_cass_ven_cfb = null;
		_cass_ven_cfb_f = 0;
		_cass_ven_cfb_ok = false;
		_cass_ven_inv = null;
		_cass_ven_inv_f = 0;
		_cass_ven_inv_ok = false;
		_cass_ven_asp = null;
		_cass_ven_asp_f = 0;
		_cass_ven_asp_ok = false;
		_cass_ven_alt = null;
		_cass_ven_alt_f = 0;
		_cass_ven_alt_ok = false;
		_cass_total_ven = null;
		_cass_total_ven_f = 0;
		_cass_total_ven_ok = false;
		_cass_baza = null;
		_cass_baza_f = 0;
		_cass_baza_ok = false;
		_cass_datorat = null;
		_cass_datorat_f = 0;
		_cass_datorat_ok = false;
		_real_venit_net = null;
		_real_venit_net_f = 0;
		_real_venit_net_ok = false;
		_real_cas = null;
		_real_cas_f = 0;
		_real_cas_ok = false;
		_real_venit_net_impozabil = null;
		_real_venit_net_impozabil_f = 0;
		_real_venit_net_impozabil_ok = false;
		_real_venit_net_redus = null;
		_real_venit_net_redus_f = 0;
		_real_venit_net_redus_ok = false;
		_real_impozit_datorat = null;
		_real_impozit_datorat_f = 0;
		_real_impozit_datorat_ok = false;
		_oblimpoz_real_total = null;
		_oblimpoz_real_total_f = 0;
		_oblimpoz_real_total_ok = false;
	}

}
