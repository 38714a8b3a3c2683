/*
 * Validates one contract-based record of a D212 declaration in two passes. checkTag reads the
 * record's attributes in a fixed order through the shared validator, storing the raw text, parsed
 * value and success flag for each. initialization clears these values and starts an empty _prod
 * list. aggregation applies the cross-field rules to the stored values and registers the contract
 * date and number in the parent, so a repeated pair is reported.
 */
package norlavan.v1;

import dec.DECConst;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Cap23 extends DataObjectRoot {

	public Cap23(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
	}

	public static final int TAG_COUNT = 1;

	public static final int ID_INT_CAP23 = 0;

	List<ProdusInfo_v1> _prod;

	/**
	 * As in the other record types, each attribute has its raw text, then a parsed value with
	 * suffix _f for numbers and dates, then a success flag with suffix _ok. A null raw text means
	 * the attribute was absent.
	 */
	String _estan_forma_org;
	long _estan_forma_org_f;
	boolean _estan_forma_org_ok;
	String _estan_nr_contr;
	boolean _estan_nr_contr_ok;
	String _estan_data_contr;
	Date _estan_data_contr_f;
	boolean _estan_data_contr_ok;
	String _estan_zile_scutire;
	long _estan_zile_scutire_f;
	boolean _estan_zile_scutire_ok;
	String _estan_judet_activ;
	boolean _estan_judet_activ_ok;
	String _estan_loc_activ;
	boolean _estan_loc_activ_ok;
	String _estan_incadrare_neimpoz;
	long _estan_incadrare_neimpoz_f;
	boolean _estan_incadrare_neimpoz_ok;
	String _estan_venit_distribuit;
	long _estan_venit_distribuit_f;
	boolean _estan_venit_distribuit_ok;

	@Override
	public void checkTag(int intId) {
		startValidation(intId);

		// Each result is copied right after its call, because the validator's _integerValue,
		// _dateValue and _attributeOK fields are shared by every read.
		_estan_forma_org = _validator.nextAttributeInInterval(1L, 2L, "estan_forma_org", 0, 1, 1);
		_estan_forma_org_f = _validator._integerValue;
		_estan_forma_org_ok = _validator._attributeOK;
		_estan_nr_contr = _validator.nextAttribute("estan_nr_contr", 15, 4, 0);
		_estan_nr_contr_ok = _validator._attributeOK;
		_estan_data_contr = _validator.nextAttribute("estan_data_contr", 0, 3, 0);
		_estan_data_contr_f = _validator._dateValue;
		_estan_data_contr_ok = _validator._attributeOK;
		_estan_zile_scutire = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "estan_zile_scutire", 0,
				1, 0);
		_estan_zile_scutire_f = _validator._integerValue;
		_estan_zile_scutire_ok = _validator._attributeOK;
		_estan_judet_activ = _validator.nextAttribute("estan_judet_activ", 2, 4, 1);
		_estan_judet_activ_ok = _validator._attributeOK;
		_estan_loc_activ = _validator.nextAttribute("estan_loc_activ", 30, 4, 1);
		_estan_loc_activ_ok = _validator._attributeOK;
		_estan_incadrare_neimpoz = _validator.nextAttributeInInterval(0L, 1L, "estan_incadrare_neimpoz", 0, 1, 0);
		_estan_incadrare_neimpoz_f = _validator._integerValue;
		_estan_incadrare_neimpoz_ok = _validator._attributeOK;
		_estan_venit_distribuit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estan_venit_distribuit", 0,
				1, 0);
		_estan_venit_distribuit_f = _validator._integerValue;
		_estan_venit_distribuit_ok = _validator._attributeOK;

		endValidation(intId);
	}

	@Override
	public void initialization() {
		// A new list is created on every initialization, so entries from an earlier record do not
		// carry over.
		_prod = new ArrayList<ProdusInfo_v1>();

		_estan_forma_org = null;
		_estan_forma_org_f = 0;
		_estan_forma_org_ok = false;

		_estan_nr_contr = null;
		_estan_nr_contr_ok = false;

		_estan_data_contr = null;
		_estan_data_contr_f = null;
		_estan_data_contr_ok = false;

		_estan_zile_scutire = null;
		_estan_zile_scutire_f = 0;
		_estan_zile_scutire_ok = false;

		_estan_judet_activ = null;
		_estan_judet_activ_ok = false;

		_estan_loc_activ = null;
		_estan_loc_activ_ok = false;

		_estan_incadrare_neimpoz = null;
		_estan_incadrare_neimpoz_f = 0;
		_estan_incadrare_neimpoz_ok = false;

		_estan_venit_distribuit = null;
		_estan_venit_distribuit_f = 0;
		_estan_venit_distribuit_ok = false;

	}

	@Override
	public void aggregation(int intId) {
		// The parent must be a D212, otherwise this cast throws ClassCastException.
		final D212 d212 = (D212) _parent;
		// acest tag apare o singura data in structura
		d212.nr_cap23 = 1L;

		String cheie, flmsg;

		// This is the same corrective-declaration check as in the other chapter's records, raised
		// once per aggregated record.
		if ((d212._d_rec_f == 1) && (d212._rectif2_f == 0)) {
			_validator.addError(
				1, "Rectif", "",
				_validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)"));
		}

		// R 176
		if (_estan_forma_org_f == 2L) {
			// When estan_forma_org is 2, the contract number becomes mandatory here. Through R177
			// its date then becomes mandatory as well, and R181 further down also requires the
			// distributed income.
			if (_estan_nr_contr == null) {
				flmsg = _validator.fillParams("Daca estan_forma_org= 2, atunci estan_nr_contr trebuie sa existe");
				_validator.addError(1, "R176", "", flmsg);
			}
		}

		// R 177
		if (_estan_nr_contr != null) {
			if (_estan_data_contr == null) {
				flmsg = _validator.fillParams("Daca estan_nr_contr <> null " + " atunci si estan_data_contr trebuie sa existe");
				_validator.addError(1, "R177", "", flmsg);
			}
		}
		// R 181
		if (_estan_forma_org_f == 2L) {
			if (_estan_venit_distribuit == null) {
				flmsg = _validator.fillParams("Daca estan_forma_org = 2 " + " atunci si estan_venit_distribuit trebuie sa existe");
				_validator.addError(1, "R181", "", flmsg);
			}
		}

		// Unicitate
		if ((_estan_data_contr != null) && (_estan_nr_contr != null)) {
			// The key is the raw date text followed by the raw contract number, joined with "|".
			// The first record with a key adds it to the parent's list, and a later duplicate is
			// reported without being added. A record lacking either value is skipped.
			cheie = _estan_data_contr + "|" + _estan_nr_contr;
			if (d212._listaPerechiEstanUnicitate.contains(cheie)) {
				flmsg = _validator.fillParams("perechea (estan_data_contr (@0@), estan_nr_contr (@1@)) " + "nu este unica", _estan_data_contr,
						_estan_nr_contr);
				_validator.addError(1, "RUnicitate",
						"ERR \u2013 nu puteti avea mai multe aparitii pentru perechea " + "(estan_data_contr + estan_nr_contr)", flmsg);
			}
			else {
				d212._listaPerechiEstanUnicitate.add(cheie);
			}
		}
	}

}
