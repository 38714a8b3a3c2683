/*
 * Validates one income-estimate record of a D212 declaration in two passes. checkTag reads the
 * record's attributes in a fixed order through the shared validator. For each attribute it keeps
 * the raw text, the parsed number or date, and the validator's success flag. initialization clears
 * all of them back to null, zero and false. aggregation then applies the cross-field rules to
 * those stored values, adds the tax to the parent's running total, and registers a composite key
 * in the parent so that a repeated record is reported.
 */
package norlavan.v1;

import dec.DECConst;

import java.util.Date;

public class Cap22 extends DataObjectRoot {

	public Cap22(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
	}

	public static final int TAG_COUNT = 1;
	public static final int ID_INT_CAP22 = 0;

	/**
	 * Each attribute is held as a group: the raw text as read, then the parsed value with suffix
	 * _f for numbers and dates, then the validator's success flag with suffix _ok. aggregation
	 * treats a null raw text as a missing attribute and does its arithmetic on the parsed values.
	 */
	String _estn_categ_venit;
	long _estn_categ_venit_f;
	boolean _estn_categ_venit_ok;
	String _estn_nr_camere;
	long _estn_nr_camere_f;
	boolean _estn_nr_camere_ok;
	String _estn_forma_org;
	long _estn_forma_org_f;
	boolean _estn_forma_org_ok;
	String _estn_caen;
	boolean _estn_caen_ok;
	String _estn_descriere_sediu_bun;
	boolean _estn_descriere_sediu_bun_ok;
	String _estn_nr_doc_autoriz;
	boolean _estn_nr_doc_autoriz_ok;
	String _estn_data_doc_autoriz;
	Date _estn_data_doc_autoriz_f;
	boolean _estn_data_doc_autoriz_ok;
	String _estn_data_incep;
	Date _estn_data_incep_f;
	boolean _estn_data_incep_ok;
	String _estn_data_sf;
	Date _estn_data_sf_f;
	boolean _estn_data_sf_ok;
	String _estn_data_susp;
	Date _estn_data_susp_f;
	boolean _estn_data_susp_ok;
	String _estn_nr_zile_scutite;
	long _estn_nr_zile_scutite_f;
	boolean _estn_nr_zile_scutite_ok;
	String _estn_norma_venit;
	long _estn_norma_venit_f;
	boolean _estn_norma_venit_ok;
	String _estn_ajustare;
	long _estn_ajustare_f;
	boolean _estn_ajustare_ok;
	String _estn_venit_net_anual;
	long _estn_venit_net_anual_f;
	boolean _estn_venit_net_anual_ok;
	String _estn_venit_impozit;
	long _estn_venit_impozit_f;
	boolean _estn_venit_impozit_ok;
	String _estn_impozit;
	long _estn_impozit_f;
	boolean _estn_impozit_ok;


	@Override
	public void checkTag(int intId) {
		// Every attribute read below happens between this call and the matching endValidation at
		// the end of the method.
		startValidation(intId);
		// Each next* call leaves its result in the validator's shared _integerValue, _dateValue
		// and _attributeOK fields. That is why every result is copied right after its own call.
		// Inserting another validator call between a read and its copies would store another
		// attribute's result in this attribute's fields.
		_estn_categ_venit = _validator.nextAttributeInList(_params._estn_categ_venit, "estn_categ_venit", 0, 1, 1);
		_estn_categ_venit_f = _validator._integerValue;
		_estn_categ_venit_ok = _validator._attributeOK;
		_estn_nr_camere = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "estn_nr_camere", 0, 1, 0);
		_estn_nr_camere_f = _validator._integerValue;
		_estn_nr_camere_ok = _validator._attributeOK;
		_estn_forma_org = _validator.nextAttributeInInterval(1L, 2L, "estn_forma_org", 0, 1, 0);
		_estn_forma_org_f = _validator._integerValue;
		_estn_forma_org_ok = _validator._attributeOK;
		// Unlike the numeric attributes, the CAEN code is checked for membership in the
		// _params._listaCaen list rather than against an interval.
		_estn_caen = _validator.nextAttributeInList(_params._listaCaen, "estn_caen", 4, 4, 0);
		_estn_caen_ok = _validator._attributeOK;
		_estn_descriere_sediu_bun = _validator.nextAttribute("estn_descriere_sediu_bun", 250, 4, 1);
		_estn_descriere_sediu_bun_ok = _validator._attributeOK;
		_estn_nr_doc_autoriz = _validator.nextAttribute("estn_nr_doc_autoriz", 15, 4, 0);
		_estn_nr_doc_autoriz_ok = _validator._attributeOK;
		_estn_data_doc_autoriz = _validator.nextAttribute("estn_data_doc_autoriz", 0, 3, 0);
		_estn_data_doc_autoriz_f = _validator._dateValue;
		_estn_data_doc_autoriz_ok = _validator._attributeOK;
		_estn_data_incep = _validator.nextAttribute("estn_data_incep", 0, 3, 0);
		_estn_data_incep_f = _validator._dateValue;
		_estn_data_incep_ok = _validator._attributeOK;
		_estn_data_sf = _validator.nextAttribute("estn_data_sf", 0, 3, 0);
		_estn_data_sf_f = _validator._dateValue;
		_estn_data_sf_ok = _validator._attributeOK;
		_estn_data_susp = _validator.nextAttribute("estn_data_susp", 0, 3, 0);
		_estn_data_susp_f = _validator._dateValue;
		_estn_data_susp_ok = _validator._attributeOK;
		_estn_nr_zile_scutite = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "estn_nr_zile_scutite", 0, 1, 0);
		_estn_nr_zile_scutite_f = _validator._integerValue;
		_estn_nr_zile_scutite_ok = _validator._attributeOK;
		_estn_norma_venit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_norma_venit", 0, 1, 1);
		_estn_norma_venit_f = _validator._integerValue;
		_estn_norma_venit_ok = _validator._attributeOK;
		_estn_ajustare = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_ajustare", 0, 1, 1);
		_estn_ajustare_f = _validator._integerValue;
		_estn_ajustare_ok = _validator._attributeOK;
		_estn_venit_net_anual = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_venit_net_anual", 0, 1, 1);
		_estn_venit_net_anual_f = _validator._integerValue;
		_estn_venit_net_anual_ok = _validator._attributeOK;
		_estn_venit_impozit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_venit_impozit", 0, 1, 1);
		_estn_venit_impozit_f = _validator._integerValue;
		_estn_venit_impozit_ok = _validator._attributeOK;
		_estn_impozit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estn_impozit", 0, 1, 0);
		_estn_impozit_f = _validator._integerValue;
		_estn_impozit_ok = _validator._attributeOK;
		endValidation(intId);
	}

	@Override
	public void initialization() {
		// Every group is reset, so nothing from an earlier record remains. The null raw texts set
		// here are what aggregation's presence checks read as absent.
		_estn_categ_venit = null;
		_estn_categ_venit_f = 0L;
		_estn_categ_venit_ok = false;

		_estn_nr_camere = null;
		_estn_nr_camere_f = 0L;
		_estn_nr_camere_ok = false;

		_estn_forma_org = null;
		_estn_forma_org_f = 0L;
		_estn_forma_org_ok = false;

		_estn_caen = null;
		_estn_caen_ok = false;

		_estn_descriere_sediu_bun = null;
		_estn_descriere_sediu_bun_ok = false;

		_estn_nr_doc_autoriz = null;
		_estn_nr_doc_autoriz_ok = false;

		_estn_data_doc_autoriz = null;
		_estn_data_doc_autoriz_f = null;
		_estn_data_doc_autoriz_ok = false;

		_estn_data_incep = null;
		_estn_data_incep_f = null;
		_estn_data_incep_ok = false;

		_estn_data_sf = null;
		_estn_data_sf_f = null;
		_estn_data_sf_ok = false;

		_estn_data_susp = null;
		_estn_data_susp_f = null;
		_estn_data_susp_ok = false;

		_estn_nr_zile_scutite = null;
		_estn_nr_zile_scutite_f = 0L;
		_estn_nr_zile_scutite_ok = false;

		_estn_norma_venit = null;
		_estn_norma_venit_f = 0L;
		_estn_norma_venit_ok = false;

		_estn_ajustare = null;
		_estn_ajustare_f = 0L;
		_estn_ajustare_ok = false;

		_estn_venit_net_anual = null;
		_estn_venit_net_anual_f = 0L;
		_estn_venit_net_anual_ok = false;

		_estn_venit_impozit = null;
		_estn_venit_impozit_f = 0L;
		_estn_venit_impozit_ok = false;

		_estn_impozit = null;
		_estn_impozit_f = 0L;
		_estn_impozit_ok = false;

	}

	@Override
	public void aggregation(int intId) {
		// The parent must be a D212; any other parent type makes this cast throw
		// ClassCastException.
		final D212 d212 = (D212) _parent;
		// acest tag apare o singura data in structura
		d212.nr_cap22 = 1L;

		String cheie, flmsg;

		// A corrective declaration (_d_rec_f equal to 1) must also carry the chapter flag
		// _rectif2_f. This check runs once per aggregated record.
		if ((d212._d_rec_f == 1) && (d212._rectif2_f == 0L)) {
			_validator.addError(
				1, "Rectif", "",
				_validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)"));
		}

		// The tax is added to the parent's total before any rule runs, so the total also includes
		// records that fail the checks below.
		d212.estn_impozit += _estn_impozit_f;

		// R 157
		if (_estn_categ_venit_f == 1006) {
			if (_estn_nr_camere == null) {
				flmsg = _validator.fillParams("Daca estn_categ_venit = 1006, atunci estn_nr_camere trebuie sa existe");
				_validator.addError(1, "R157", "", flmsg);
			}
		}
		// R 157.1
		if (_estn_nr_camere != null) {
			// The bounds are inclusive and apply to the parsed value: 1 and 5 pass, while 0 or 6
			// is reported.
			if ((_estn_nr_camere_f < 1) || (_estn_nr_camere_f > 5)) {
				flmsg = _validator.fillParams("Daca estn_nr_camere <> nul, atunci estn_nr_camere trebuie sa fie intre 1 si 5");
				_validator.addError(1, "R157.1", "", flmsg);
			}
		}
		// R 158
		if ((_estn_categ_venit_f == 1016) || (_estn_categ_venit_f == 1004)) {
			if (_estn_forma_org == null) {
				flmsg = _validator.fillParams("Daca estn_categ_venit = 1016 sau 1004, atunci estn_forma_org trebuie sa existe");
				_validator.addError(1, "R158", "", flmsg);
			}
		}
		// R 159
		if (_estn_categ_venit_f == 1016) {
			if (_estn_caen == null) {
				flmsg = _validator.fillParams("Daca estn_categ_venit = 1016, atunci estn_caen trebuie sa existe");
				_validator.addError(1, "R159", "", flmsg);
			}
		}
		// R 161
		if (_estn_data_doc_autoriz != null) {
			if (_estn_nr_doc_autoriz == null) {
				flmsg = _validator.fillParams("Daca estn_data_doc_autoriz <> null, atunci estn_nr_doc_autoriz <> null");
				_validator.addError(1, "R161", "", flmsg);
			}
		}
		// R 162
		if (_estn_nr_doc_autoriz != null) {
			if (_estn_data_doc_autoriz == null) {
				flmsg = _validator.fillParams("Daca estn_nr_doc_autoriz <> null, atunci estn_data_doc_autoriz <> null");
				_validator.addError(1, "R162", "", flmsg);
			}
		}
		// R 163
		if ((_estn_data_incep != null) && (_estn_data_sf != null)) {
			// Because Date.before is used, an end date equal to the start date passes. The rule
			// runs only when both date texts were supplied.
			if (_estn_data_sf_f.before(_estn_data_incep_f)) {
				flmsg = _validator.fillParams("Data sfarsit nu poate fi anterioara datei de inceput");
				_validator.addError(1, "R163", "", flmsg);
			}
		}
		// R 166
		if (_estn_categ_venit_f != 1016) {
			if (_estn_nr_zile_scutite != null) {
				flmsg = _validator.fillParams("Daca estn_categ_venit =1016, atunci estn_nr_zile_scutite <> null");
				_validator.addError(1, "R166", "", flmsg);
			}
		}

		// R 168
		if (_estn_categ_venit_f == 1006) {
			// For category 1006 the amounts chain together. With estn_norma_venit 5000 and
			// estn_ajustare 4000, R168 passes, and R169 then requires estn_venit_net_anual to be
			// exactly 4000.
			if (!(_estn_ajustare_f <= _estn_norma_venit_f)) {
				flmsg = _validator.fillParams("Daca estn_categ_venit =1006, atunci estn_ajustare <= estn_norma_venit");
				_validator.addError(1, "R168", "", flmsg);
			}
		}
		// R 169
		if (_estn_categ_venit_f == 1006) {
			if (!(_estn_venit_net_anual_f == _estn_ajustare_f)) {
				flmsg = _validator.fillParams("Daca estn_categ_venit =1006, atunci estn_venit_net_anual = estn_ajustare");
				_validator.addError(1, "R169", "", flmsg);
			}
		}
		if (_estn_categ_venit_f != 1006) {
			// For every other category the net income only has to be at most the adjustment: a net
			// income of 3000 against an adjustment of 4000 passes.
			if (!(_estn_venit_net_anual_f <= _estn_ajustare_f)) {
				flmsg = _validator.fillParams("Daca estn_categ_venit diferit de 1006, atunci estn_venit_net_anual <= estn_ajustare");
				_validator.addError(1, "R169.1", "", flmsg);
			}
		}

		// R 170
		if ((_estn_categ_venit_f == 1004) || (_estn_categ_venit_f == 1006)) {
			// For categories 1004 and 1006 the taxable income must match the net income exactly.
			if (!(_estn_venit_impozit_f == _estn_venit_net_anual_f)) {
				flmsg = _validator.fillParams("Daca estn_categ_venit 1004,1006, atunci estn_venit_impozit = " + "estn_venit_net_anual");
				_validator.addError(1, "R170", "", flmsg);
			}
		}
		if ((_estn_categ_venit_f != 1004) && (_estn_categ_venit_f != 1006)) {
			// For all remaining categories the taxable income may be lower than the net income.
			// For example, 2000 against a net income of 3000 passes, and 3500 would be reported.
			if (!(_estn_venit_impozit_f <= _estn_venit_net_anual_f)) {
				flmsg = _validator.fillParams("Daca estn_categ_venit diferti de 1004,1006, atunci estn_venit_impozit > " + "estn_venit_net_anual");
				_validator.addError(1, "R170.1", "", flmsg);
			}
		}

		// RC 171
		long calcul = Math.round(_estn_venit_impozit_f * 0.1);
		if (_estn_impozit_f != calcul) {
			flmsg = _validator.fillParams("estn_impozit = 10/100 * estn_venit_impozit");
			_validator.addError(1, "R171", "", flmsg);
		}

		// Unicitate
		if ((_estn_categ_venit != null) && (_estn_nr_doc_autoriz != null) && (_estn_data_doc_autoriz != null)) {
			// The key joins the raw texts with "|", so values that parse the same but are written
			// differently give different keys. The parent's list holds the keys of records already
			// aggregated. The first record with a key adds it, and a later record with the same
			// key is reported without being added again. A record missing any of the three parts
			// is neither checked nor recorded.
			cheie = _estn_categ_venit + "|" + _estn_nr_doc_autoriz + "|" + _estn_data_doc_autoriz;
			if (d212._listaPerechiEstnCategVenit.contains(cheie)) {
				// The message shows the category as its parsed number, while the key uses the raw
				// text.
				flmsg = _validator.fillParams(
						"tripletul (estn_categ_venit (@0@), estn_nr_doc_autoriz (@1@), " + "estn_data_doc_autoriz (@2@)) nu este unic", Long.toString(_estn_categ_venit_f),
						_estn_nr_doc_autoriz, _estn_data_doc_autoriz);
				_validator.addError(1, "RUnicitate",
						"ERR \u2013 nu puteti avea mai multe aparitii pentru perechea " + "(estn_categ_venit+estn_nr_doc_autoriz+estn_data_doc_autoriz)", flmsg);
			}
			else {
				d212._listaPerechiEstnCategVenit.add(cheie);
			}
		}

	}



}
