/*
 * Validates the top-level declaration tag and checks its totals once its child tags have reported.
 * checkTag reads attributes from the shared validator in a fixed order. For each attribute it
 * keeps three things: the raw string, the integer value (`_f`) and the OK flag. The last two are
 * copied from validator fields straight after each call. It then applies cross-field rules to the
 * identification, rectification and residency data. aggregation compares values that child objects
 * write into this object (`val`, `nr_d212_oblig`). It therefore has to run after
 * D212_oblig.aggregation and after initialization has zeroed those fields.
 */
package norlavan.v0;

import dec.DECConst;

public class D212  extends DataObjectRoot {

  /**
   * Only one tag is handled, so the inherited attribute-list array has one slot, addressed by
   * ID_INT_D212 = 0.
   */
  public static final int TAG_COUNT = 1;
  public static final int ID_INT_D212 = 0;

  /**
   * Each attribute is kept as a triple: the raw value (null when absent), its integer value where
   * one is parsed, and whether the validator accepted it.
   */
  String _an_r;
  long	 _an_r_f;
  boolean _an_r_ok;

  String _luna_r;
  long  _luna_r_f;
  boolean _luna_r_ok;
 
  String _cif;
  long  _cif_f;
  boolean _cif_ok;

  String _d_rec;
  long  _d_rec_f;
  boolean _d_rec_ok;

  String _rectif1;
  long  _rectif1_f;
  boolean _rectif1_ok;

  String _rectif2;
  long  _rectif2_f;
  boolean _rectif2_ok;

  String _nume_c;
  boolean _nume_c_ok;

  String _initiala_c;
  boolean _initiala_c_ok;

  String _prenume_c;
  boolean _prenume_c_ok;

  String _adresa_c;
  boolean _adresa_c_ok;

  String _telefon_c;
  boolean _telefon_c_ok;

  String _email_c;
  boolean _email_c_ok;


  String _nerezident;
  long  _nerezident_f;
  boolean _nerezident_ok;

  String _stat_rezidenta;
  boolean _stat_rezidenta_ok;

  String _cif_str;
  boolean _cif_str_ok;

  String _cont_bancar;
  boolean _cont_bancar_ok;

  String _den_i;
  boolean _den_i_ok;
  
  String _cif_i;
  long  _cif_i_f;
  boolean _cif_i_ok;

  String _adresa_i;
  boolean _adresa_i_ok;

  String _telefon_i;
  boolean _telefon_i_ok;

  String _fax_i;
  boolean _fax_i_ok;

  String _email_i;
  boolean _email_i_ok;

  /**
   * Per-chapter counters that aggregation sums to detect a declaration with no data;
   * initialization sets them to 0.
   */
  long nr_cap11;
  long nr_cap12;
  long nr_cap13;
  long nr_cap21;
  long nr_cap22;
  long nr_cap23;

  /**
   * Set to 1 by D212_oblig.aggregation, so a declaration whose only content is the obligations
   * section still passes the empty-declaration rule.
   */
  long  nr_d212_oblig;

  //total de plata
  String _totalPlata_A;
  /**
   * aggregation requires this to equal `val`, which D212_oblig.aggregation fills with its
   * oblimpoz_total_datorat value; with no such child `val` stays 0.
   */
  long  _totalPlata_A_f;
  boolean _totalPlata_A_ok;

  //helpful fields
  long val; 
  /**
   * Counter that aggregation rejects when it is above 1.
   */
  long is1003;



  public D212(ValidatorImpl validator, DataObjectRoot parent) {

		super(validator, parent, TAG_COUNT);

  }



  /**
   * Resets every triple and counter. The totals checked in aggregation start from 0 here, so a
   * field no child writes keeps that value.
   */
  public void  initialization() {

    _an_r = null;
    _an_r_f	= 0;
    _an_r_ok = false;

    _luna_r = null;
    _luna_r_f	= 0;
    _luna_r_ok = false;
 
    _cif = null;
    _cif_f	= 0;
    _cif_ok = false;

    _d_rec = null;
    _d_rec_f	= 0;
    _d_rec_ok = false;

    _rectif1 = null;
    _rectif1_f	= 0;
    _rectif1_ok = false;

    _rectif2 = null;
    _rectif2_f	= 0;
    _rectif2_ok = false;

    nr_cap11 = 0;
    nr_cap12 = 0;
    nr_cap13 = 0;
    nr_cap21 = 0;
    nr_cap22 = 0;
    nr_cap23 = 0;
    nr_d212_oblig = 0;

    _nume_c = null;
    _nume_c_ok = false;

    _initiala_c = null;
    _initiala_c_ok = false;

    _prenume_c = null;
    _prenume_c_ok = false;

    _adresa_c = null;
    _adresa_c_ok = false;

    _telefon_c = null;
    _telefon_c_ok = false;

    _email_c = null;
    _email_c_ok = false;


    _nerezident = null;
    _nerezident_f	= 0;
    _nerezident_ok = false;

    _stat_rezidenta = null;
    _stat_rezidenta_ok = false;

    _cif_str = null;
    _cif_str_ok = false;

    _cont_bancar = null;
    _cont_bancar_ok = false;

    _den_i = null;
    _den_i_ok = false; 

    _cif_i = null;
    _cif_i_f	= 0;
    _cif_i_ok = false;

    _adresa_i = null;
    _adresa_i_ok = false;

    _telefon_i = null;
    _telefon_i_ok = false;

    _fax_i = null;
    _fax_i_ok = false;

    _email_i = null;
    _email_i_ok = false;

    //total de plata
    _totalPlata_A = null;
    _totalPlata_A_f	= 0;
    _totalPlata_A_ok = false;

    //helpful fields
    val = 0; 
    is1003 = 0;
  }




  public void checkTag(int param) {

    // Hands the attribute list stored for slot `param` to the validator before any attribute is
    // read.
    startValidation(param);





    _an_r = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_4, "an_r", 0, 1, 1);
    // _integerValue and _attributeOK are overwritten by every validator call, so they must be
    // captured right after the call that produced them.
    _an_r_f	= _validator._integerValue;
    _an_r_ok = _validator._attributeOK;

    _luna_r = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_2, "luna_r", 0, 1, 1);
    _luna_r_f	= _validator._integerValue;
    _luna_r_ok = _validator._attributeOK;


	// When the validator is only extracting values, just year and month are read. The method then
	// returns before the remaining attributes and before endValidation, so no attribute list is
	// stored for this pass.
	if(_validator._extractValuesFlag == 1) return;


    _cif = _validator.nextAttributeAsNif("cif", 1);
    _cif_f	= _validator._integerValue;
    _cif_ok = _validator._attributeOK;

    // The year check runs on the parsed integer, so any year other than 2018 adds an error.
    if(_an_r_f != 2018)
      _validator.addError(1, "RAn", "", _validator.fillParams("An raportare nepermis. Se permite doar an = 2018 ")); 

    if(_luna_r_f != 12)
      _validator.addError(1, "RLuna", "", _validator.fillParams("Luna raportare improprie")); 
    

    // d_rec, rectif1 and rectif2 are each limited to 0 or 1.
    _d_rec = _validator.nextAttributeInInterval(0L, 1L, "d_rec", 0, 1, 1);
    _d_rec_f	= _validator._integerValue;
    _d_rec_ok = _validator._attributeOK;

    _rectif1 = _validator.nextAttributeInInterval(0L, 1L, "rectif1", 0, 1, 1);
    _rectif1_f	= _validator._integerValue;
    _rectif1_ok = _validator._attributeOK;

    _rectif2 = _validator.nextAttributeInInterval(0L, 1L, "rectif2", 0, 1, 1);
    _rectif2_f	= _validator._integerValue;
    _rectif2_ok = _validator._attributeOK;


    // The rectification flag and the two section ticks must agree. d_rec=0 with rectif1=1 gives a
    // sum of 1 > 0, which is an error. d_rec=1 with both ticks 0 gives a sum of 0, which is also
    // an error. d_rec=1 with rectif2=1 passes.
    if((_d_rec_f == 0 && _rectif1_f + _rectif2_f > 0) || (_d_rec_f == 1 && _rectif1_f + _rectif2_f == 0))
      _validator.addError(1, "Rectif", "", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata cel putin una dintre cele 2 bife de rectificative")); 


    _nume_c = _validator.nextAttribute("nume_c", 75, 4, 1);
    _nume_c_ok = _validator._attributeOK;

	// A one-character name is rejected and two characters pass; an absent name is skipped here.
	if(_nume_c != null && _nume_c.length() < 2)
		_validator.addError(1, "Rnume_c","", _validator.fillParams("Nume contribuabil trebuie sa aiba o lungime mai mare de 2 caractere"));


    _initiala_c = _validator.nextAttribute("initiala_c", 2, 4, 0);
    _initiala_c_ok = _validator._attributeOK;

    _prenume_c = _validator.nextAttribute("prenume_c", 75, 4, 1);
    _prenume_c_ok = _validator._attributeOK;

	if(_prenume_c != null && _prenume_c.length() < 2)
		_validator.addError(1, "Rprenume_c", "", _validator.fillParams("Prenume contribuabil trebuie sa aiba o lungime mai mare de 2 caractere"));

    _adresa_c = _validator.nextAttribute("adresa_c", 200, 4, 1);
    _adresa_c_ok = _validator._attributeOK;

    _telefon_c = _validator.nextAttribute("telefon_c", 15, 4, 0);
    _telefon_c_ok = _validator._attributeOK;

    _email_c = _validator.nextAttribute("email_c", 200, 4, 0);
    _email_c_ok = _validator._attributeOK;



    _nerezident = _validator.nextAttributeInInterval(0L, 1L, "nerezident", 0, 1, 1);
    _nerezident_f = _validator._integerValue;
    _nerezident_ok = _validator._attributeOK;

    _cif_str = _validator.nextAttribute("cif_str", 30, 4, 0);
    _cif_str_ok = _validator._attributeOK;

    // stat_rezidenta is accepted only if it appears in the parameter list `_state`.
    _stat_rezidenta = _validator.nextAttributeInList(_params._state, "stat_rezidenta", 256, 4, 0);
    _stat_rezidenta_ok = _validator._attributeOK;

	// The nerezident flag drives both stat_rezidenta and cif_str. With 1, both must be present.
	// With 0, both must be absent. Each violation adds its own error, so a resident giving both
	// values gets two errors.
	if( _nerezident_f == 1 && _stat_rezidenta == null)
		_validator.addError(1, "Nerezident","", _validator.fillParams("Pentru nerezidenti statul de rezidenta este obligatoriu"));

	if(_nerezident_f == 0 && _stat_rezidenta != null)
		_validator.addError(1, "Nerezident","", _validator.fillParams("Pentru persoanele care nu sunt nerezidente statul de rezidenta trebuie sa fie null"));


	if(_nerezident_f == 0 && _cif_str != null)
		_validator.addError(1, "CIF Nerezident","", _validator.fillParams("Pentru persoanele care nu sunt nerezidente CIF-ul din statul de rezidenta trebuie sa fie null"));


	if(_nerezident_f == 1 && _cif_str == null)
		_validator.addError(1, "CIF Nerezident","", _validator.fillParams("Pentru persoanele care sunt nerezidente CIF-ul din statul de rezidenta este obligatoriu"));



    _cont_bancar = _validator.nextAttribute("cont_bancar", 24, 4, 0);
    _cont_bancar_ok = _validator._attributeOK;

    // A negative checkIban result rejects the account; the @0@ placeholder in the message is
    // filled with the account string.
    if(_cont_bancar != null && _validator.checkIban(_cont_bancar) < 0)
      _validator.addError(1, "R_IBAN", "cont IBAN incorect", _validator.fillParams("cont IBAN = @0@ este incorect", _cont_bancar));

    _den_i = _validator.nextAttribute("den_i", 60, 4, 0);
    _den_i_ok = _validator._attributeOK;


    _cif_i = _validator.nextAttributeAsCif("cif_i", 0);
    _cif_i_f	= _validator._integerValue;
    _cif_i_ok = _validator._attributeOK;


    _adresa_i = _validator.nextAttribute("adresa_i", 200, 4, 0);
    _adresa_i_ok = _validator._attributeOK;

    _telefon_i = _validator.nextAttribute("telefon_i", 15, 4, 0);
    _telefon_i_ok = _validator._attributeOK;

    _fax_i = _validator.nextAttribute("fax_i", 15, 4, 0);
    _fax_i_ok = _validator._attributeOK;

    _email_i = _validator.nextAttribute("email_i", 200, 4, 0);
    _email_i_ok = _validator._attributeOK;


    _totalPlata_A = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "totalPlata_A", 0, 1, 1);
    _totalPlata_A_f	= _validator._integerValue;
    _totalPlata_A_ok = _validator._attributeOK;


    // Stores the validator's finished attribute list into this tag's slot.
    endValidation(param);
  
  }

  public void aggregation(int param) {


    // Example: if D212_oblig reported 1500 and totalPlata_A is 1400, the error shows 1400 and
    // 1500. Without an obligations child, totalPlata_A must be 0.
    if (_totalPlata_A_f != val)
		_validator.addError(1, "RsumaControl", "",  _validator.fillParams("totalPlata_A (@0@) diferit de suma calculata (@1@)", Long.toString(_totalPlata_A_f), Long.toString(val))); 


    if (is1003 > 1)
		_validator.addError(1, "Rcap11", "", _validator.fillParams("categ_venit=1003 nu poate avea aparitii multiple in sectiunea cap11")); 


    // Fires only when neither section-rectification tick is set and every chapter counter plus
    // nr_d212_oblig is 0.
    if(_rectif1_f + _rectif2_f == 0 && (nr_cap11 + nr_cap12 + nr_cap13 + nr_cap21 + nr_cap22 + nr_cap23 + nr_d212_oblig == 0))
    	_validator.addError(1, "Rdec", "",  _validator.fillParams("declaratia nu contine date in niciun capitol")); 

	}

}
