/*
 * Validates chapter 12 of a D212 declaration, covering a private scholarship and a donation to a
 * cultural entity. checkTag reads nine attributes in a fixed sequence from the shared validator
 * and stores each one's text, its numeric value where one is taken, and its ok flag. It also
 * checks the entity account as an IBAN. aggregation then applies cross-field rules to those stored
 * values and marks the chapter as present on the parent, so checkTag must run first.
 */
package norlavan.v0;

import dec.DECConst;

public class Cap12 extends DataObjectRoot {
	
	public Cap12(ValidatorImpl v, DataObjectRoot p) {
		super(v, p, TAG_COUNT);
	}


	public final static int TAG_COUNT = 1;
	
	public final static int ID_INT_CAP12 = 0;



	/**
	 * Clears every stored value to null, zero or false, so nothing left from an earlier checkTag
	 * can reach the rules in aggregation.
	 */
	public void initialization()
	{
		_bifa_bursa = null;
		_bifa_bursa_f = 0;
		_bifa_bursa_ok = false;
		_suma_bursa = null;
		_suma_bursa_f = 0;
		_suma_bursa_ok = false;
		_contract_bursa = null;
		_contract_bursa_ok = false;
		_doc_plata_bursa = null;
		_doc_plata_bursa_ok = false;
		_bifa_entitate = null;
		_bifa_entitate_f = 0;
		_bifa_entitate_ok = false;
		_suma_entitate = null;
		_suma_entitate_f = 0;
		_suma_entitate_ok = false;
		_den_entitate = null;
		_den_entitate_ok = false;
		_cif_entitate = null;
		_cif_entitate_f = 0;
		_cif_entitate_ok = false;
		_cont_entitate = null;
		_cont_entitate_ok = false;
	}
	
	public void checkTag(int checkInternalIndex) {
		// Every read between startValidation and endValidation is followed at once by copies of
		// the validator's shared _integerValue and _attributeOK fields, because the next read
		// fills them again.
		startValidation(checkInternalIndex);
	
		_bifa_bursa = _validator.nextAttributeInInterval( 0L, 1L, "bifa_bursa", 0 ,1, 0);
		// Bifa daca bursa privata
		_bifa_bursa_f = _validator._integerValue;
		_bifa_bursa_ok = _validator._attributeOK;
		
		_suma_bursa = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "suma_bursa", 0 ,1, 0);
		// Suma bursa
		_suma_bursa_f = _validator._integerValue;
		_suma_bursa_ok = _validator._attributeOK;

		_contract_bursa = _validator.nextAttribute( "contract_bursa", 150 ,4, 0);
		// Nr. si data contract
		_contract_bursa_ok = _validator._attributeOK;

		_doc_plata_bursa = _validator.nextAttribute( "doc_plata_bursa", 150 ,4, 0);
		// Document privind plata bursei
		_doc_plata_bursa_ok = _validator._attributeOK;

		_bifa_entitate = _validator.nextAttributeInInterval( 0L, 1L, "bifa_entitate", 0 ,1, 1);
		// Bifa daca donatie entitate culturala
		_bifa_entitate_f = _validator._integerValue;
		_bifa_entitate_ok = _validator._attributeOK;

		_suma_entitate = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "suma_entitate", 0 ,1, 0);
		// Suma entitate
		_suma_entitate_f = _validator._integerValue;
		_suma_entitate_ok = _validator._attributeOK;

		_den_entitate = _validator.nextAttribute( "den_entitate", 250 ,4, 0);
		// Denumire entitate
		_den_entitate_ok = _validator._attributeOK;

		_cif_entitate = _validator.nextAttributeAsCif( "cif_entitate", 0);
		// CIF entitate publica
		_cif_entitate_f = _validator._integerValue;
		_cif_entitate_ok = _validator._attributeOK;

		_cont_entitate = _validator.nextAttribute( "cont_entitate", 24 ,4, 0);
		// Cont entitate publica
		_cont_entitate_ok = _validator._attributeOK;

		// checkIban pentru contul entitatii
		if ( _cont_entitate != null) {
			int status = _validator.checkIban(_cont_entitate);
			if ( status < 0) {
				_validator.addError( 1, "R_IBAN_cap12",  "cont IBAN incorect",
						_validator.fillParams("cont IBAN entitate = @0@ este incorect", _cont_entitate));
			}
		} 

		endValidation(checkInternalIndex);
	}
	
	/* Cross-field checks for chapter 12; marks the chapter as present in the parent D212 */
	public void aggregation(int idTag) {
		// The parent must be a D212, or this cast throws ClassCastException. A declaration flagged
		// as rectifying (_d_rec_f 1) without rectif1 set (_rectif1_f 0) gets this error from each
		// chapter that runs the rule.
		D212 p = (D212)_parent;
		if (p._d_rec_f == 1 && p._rectif1_f == 0) {
			_validator.addError(1, "Rectif", "", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)"));
		}
		
		// Presence is judged on the raw strings: with bifa_bursa 1, a suma_bursa present and a
		// null contract_bursa, the error is added; doc_plata_bursa is never required.
		if (_bifa_bursa_f == 1 && (_suma_bursa == null || _contract_bursa == null))  {
			_validator.addError( 1, "R54", "",   _validator.fillParams(
					"Daca bifa_bursa=1 atunci suma_bursa<>null si contract_bursa<>null")); 
		}
		// When bifa_entitate is 1, only cif_entitate and cont_entitate are required; suma_entitate
		// and den_entitate may stay null.
		if (_bifa_entitate_f == 1 && (_cif_entitate == null || _cont_entitate == null))  {
			_validator.addError( 1, "R54", "",   _validator.fillParams(
					"Daca bifa_entitate=1 atunci cif_entitate<>null si" + "cont_entitate<>null")); 
		}
		// Set even when the rules above added errors.
		p.nr_cap12 = 1;
	}

	String _bifa_bursa;
	long _bifa_bursa_f;
	boolean _bifa_bursa_ok;
	String _suma_bursa;
	long _suma_bursa_f;
	boolean _suma_bursa_ok;
	String _contract_bursa;
	boolean _contract_bursa_ok;
	String _doc_plata_bursa;
	boolean _doc_plata_bursa_ok;
	String _bifa_entitate;
	long _bifa_entitate_f;
	boolean _bifa_entitate_ok;
	String _suma_entitate;
	long _suma_entitate_f;
	boolean _suma_entitate_ok;
	String _den_entitate;
	boolean _den_entitate_ok;
	String _cif_entitate;
	long _cif_entitate_f;
	boolean _cif_entitate_ok;
	String _cont_entitate;
	boolean _cont_entitate_ok;
}
