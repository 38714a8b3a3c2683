/*
 * Validates chapter 13 of a D212 declaration, one foreign-income row per instance. checkTag reads
 * ten attributes in a fixed sequence from the shared validator. State and category are matched
 * against lists in _params, the two activity dates are kept as Date values, and six amounts are
 * kept as numbers. aggregation then applies rules R67 to R76 to those values, which combine the
 * income category with the amounts. Each broken rule adds an error, and the chapter is marked
 * present on the D212 parent, so checkTag must run before aggregation.
 */
package norlavan.v0;

import dec.DECConst;

import java.util.Date;

public class Cap13 extends DataObjectRoot {
	
	public Cap13(ValidatorImpl v, DataObjectRoot p) {
		super(v, p, TAG_COUNT);
	}

	public final static int TAG_COUNT = 1;
	
	public final static int ID_INT_CAP13 = 0;
	
	/**
	 * Also nulls the two Date fields, so a date left from an earlier row cannot reach R67.
	 */
	public void initialization()
	{
		_str_stat_realiz_v = null;
		_str_stat_realiz_v_ok = false;
		_str_categ_venit = null;
		_str_categ_venit_f = 0;
		_str_categ_venit_ok = false;
		_str_data_incep = null;
		_str_data_incep_ok = false;
		_str_data_sf = null;
		_str_data_sf_ok = false;
		_str_venit_brut = null;
		_str_venit_brut_f = 0;
		_str_venit_brut_ok = false;
		_str_chelt_deduc = null;
		_str_chelt_deduc_f = 0;
		_str_chelt_deduc_ok = false;
		_str_venit_net_anual = null;
		_str_venit_net_anual_f = 0;
		_str_venit_net_anual_ok = false;
		_str_pierdere_anuala = null;
		_str_pierdere_anuala_f = 0;
		_str_pierdere_anuala_ok = false;
		_str_impozit_platit = null;
		_str_impozit_platit_f = 0;
		_str_impozit_platit_ok = false;
		_str_impozit_retinut = null;
		_str_impozit_retinut_f = 0;
		_str_impozit_retinut_ok = false;
		_str_data_incep_f = null;
		_str_data_sf_f = null;
	}
	
	public void checkTag(int checkInternalIndex) {
		startValidation(checkInternalIndex);
	
		_str_stat_realiz_v = _validator.nextAttributeInList(  _params._state, "str_stat_realiz_v", 256 ,4, 1);
		// Statul in care realizati venituri
		_str_stat_realiz_v_ok = _validator._attributeOK;

		// The numeric category kept here is the value that the category ranges in aggregation
		// compare against.
		_str_categ_venit = _validator.nextAttributeInList(  _params._categ_venit13_type, "str_categ_venit", 0 ,1, 1);
		// Categoria de venit
		_str_categ_venit_f = _validator._integerValue;
		_str_categ_venit_ok = _validator._attributeOK;

		// For date attributes the parsed value comes from the validator's _dateValue, not
		// _integerValue, and is copied before the next read replaces it.
		_str_data_incep = _validator.nextAttribute( "str_data_incep", 0 ,3, 0);
		// Data inceperii activitatii
	_str_data_incep_f = _validator._dateValue;	_str_data_incep_ok = _validator._attributeOK;

		_str_data_sf = _validator.nextAttribute( "str_data_sf", 0 ,3, 0);
		// Data incetarii activitatii
	_str_data_sf_f = _validator._dateValue;
	_str_data_sf_ok = _validator._attributeOK;

		_str_venit_brut = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "str_venit_brut", 0 ,1, 1);
		// Venit brut
		_str_venit_brut_f = _validator._integerValue;
		_str_venit_brut_ok = _validator._attributeOK;

		_str_chelt_deduc = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "str_chelt_deduc", 0 ,1, 1);
		// Cheltuieli deductibile
		_str_chelt_deduc_f = _validator._integerValue;
		_str_chelt_deduc_ok = _validator._attributeOK;

		_str_venit_net_anual = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "str_venit_net_anual", 0 ,1, 1);
		// Venit net anual
		_str_venit_net_anual_f = _validator._integerValue;
		_str_venit_net_anual_ok = _validator._attributeOK;

		_str_pierdere_anuala = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "str_pierdere_anuala", 0 ,1, 1);
		// Pierdere anuala
		_str_pierdere_anuala_f = _validator._integerValue;
		_str_pierdere_anuala_ok = _validator._attributeOK;

		_str_impozit_platit = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "str_impozit_platit", 0 ,1, 1);
		// Impozit platit
		_str_impozit_platit_f = _validator._integerValue;
		_str_impozit_platit_ok = _validator._attributeOK;

		_str_impozit_retinut = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "str_impozit_retinut", 0 ,1, 1);
		// Impozit final retinut
		_str_impozit_retinut_f = _validator._integerValue;
		_str_impozit_retinut_ok = _validator._attributeOK;


		endValidation(checkInternalIndex);
	}
	
	/* Cross-field checks for chapter 13; marks the chapter as present in the parent D212 */
	public void aggregation(int idTag) {
		// The parent must be a D212, or this cast throws ClassCastException. The rectification
		// rule matches the one in chapter 12.
		D212 p = (D212)_parent;
		if (p._d_rec_f == 1 && p._rectif1_f == 0) {
			_validator.addError(1, "Rectif", "", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)"));
		}
		
		// R67
		if (_str_data_sf != null && _str_data_incep != null ) {
			if (_str_data_sf_f.before( _str_data_incep_f) )
				_validator.addError( 1, "R67", "",   _validator.fillParams(
				"str_data_sf nu poate fi anterioara str_data_incep")); 
		}

		// && binds tighter than ||, so the test is (category 2005 to 2008, or above 2011) and
		// (gross income or deductible costs above 0). For example, category 2006 with a gross
		// income of 100 fails, while category 2010 never fails R71.
		if ((_str_categ_venit_f > 2004 && _str_categ_venit_f < 2009 ||
				_str_categ_venit_f > 2011 )&& (_str_venit_brut_f > 0 || _str_chelt_deduc_f > 0))  {
			_validator.addError( 1, "R71", "",   _validator.fillParams(
					"Pt (str_categ_venit>2004 si str-categ_venit<2009) sau str_categ_venit>2011 atunci str_venit_brut=0"
							+ " si str_chelt_deduc=0")); 
		}
		// A zero in either amount passes, so only a row that reports both a net income and a loss
		// fails.
		if (_str_pierdere_anuala_f > 0 && _str_venit_net_anual_f > 0   ) {
			_validator.addError( 1, "R73", "",   _validator.fillParams(
					"str_pierdere_anuala si str_venit_net_anual nu pot fi simultan > 0")); 
		}

		// The upper range here starts above 2012, not above 2011 as in R71. So category 2012 with
		// a loss passes R74, but the same category with a positive gross income fails R71.
		if ((_str_categ_venit_f > 2004 && _str_categ_venit_f < 2009 ||
				_str_categ_venit_f > 2012 )&& _str_pierdere_anuala_f > 0)  {
			_validator.addError( 1, "R74", "",   _validator.fillParams(
					"Pt (str_categ_venit >2004 si _str_categ_venit<2009) sau _str_categ_venit>2012)"
							+ " atunci str_pierdere_anuala = 0")); 
		}
		

		// Any category below 2016, including 0, forbids a positive withheld tax; from 2016 upward,
		// withheld tax is allowed.
		if ((_str_categ_venit_f < 2016 && _str_impozit_retinut_f > 0 )  )  {
			_validator.addError( 1, "R76", "",   _validator.fillParams(
					"Daca str_categ_venit<2016 atunci str_impozit_retinut=0")); 
		}

		// Set even when the rules above added errors.
		p.nr_cap13 = 1;
	}

	String _str_stat_realiz_v;
	boolean _str_stat_realiz_v_ok;
	String _str_categ_venit;
	long _str_categ_venit_f;
	boolean _str_categ_venit_ok;
	String _str_data_incep;
	boolean _str_data_incep_ok;
	String _str_data_sf;
	boolean _str_data_sf_ok;
	String _str_venit_brut;
	long _str_venit_brut_f;
	boolean _str_venit_brut_ok;
	String _str_chelt_deduc;
	long _str_chelt_deduc_f;
	boolean _str_chelt_deduc_ok;
	String _str_venit_net_anual;
	long _str_venit_net_anual_f;
	boolean _str_venit_net_anual_ok;
	String _str_pierdere_anuala;
	long _str_pierdere_anuala_f;
	boolean _str_pierdere_anuala_ok;
	String _str_impozit_platit;
	long _str_impozit_platit_f;
	boolean _str_impozit_platit_ok;
	String _str_impozit_retinut;
	long _str_impozit_retinut_f;
	boolean _str_impozit_retinut_ok;
	
	/**
	 * Parsed dates for the two string fields above them; R67 compares these, not the strings.
	 */
	Date _str_data_incep_f;
	Date _str_data_sf_f;
}
