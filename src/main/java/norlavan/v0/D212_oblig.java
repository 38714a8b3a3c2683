/*
 * Validates the obligations sub-tag of a D212 declaration and reports its results to that parent.
 * checkTag reads a series of amount attributes and two choice fields. aggregation checks them
 * against the parent's rectification flags and recomputes the CAS amount. It then writes the tax
 * total into `parent.val` and marks `parent.nr_d212_oblig`. The parent's checkTag must have run
 * first so its flags are filled in. This aggregation must run before D212.aggregation, which reads
 * the values written here.
 */
package norlavan.v0;

import dec.DECConst;

public class D212_oblig  extends DataObjectRoot {

	public static final int TAG_COUNT = 1;
	/**
	 * Single attribute-list slot, index 0.
	 */
	public static final int ID_INT_D212_oblig = 0;


  String _oblimpoz_total_datorat;
  long	 _oblimpoz_total_datorat_f;
  boolean _oblimpoz_total_datorat_ok;


  String _cas_total_ven_estim;
  long	 _cas_total_ven_estim_f;
  boolean _cas_total_ven_estim_ok;


  String _cas_ven_ales;
  long	 _cas_ven_ales_f;
  boolean _cas_ven_ales_ok;


  String _oblcas_datorat;
  long	 _oblcas_datorat_f;
  boolean _oblcas_datorat_ok;

  String _cas_bifa_plafon;
  long	 _cas_bifa_plafon_f;
  boolean _cas_bifa_plafon_ok;

  String _cass_total_ven_estim;
  long	 _cass_total_ven_estim_f;
  boolean _cass_total_ven_estim_ok;

  String _oblcass_datorat;
  long	 _oblcass_datorat_f;
  boolean _oblcass_datorat_ok;


  String _cass_bifa_plafon;
  long	 _cass_bifa_plafon_f;
  boolean _cass_bifa_plafon_ok;


  String _oblimpoz_bonif;
  long	 _oblimpoz_bonif_f;
  boolean _oblimpoz_bonif_ok;

  String _oblcas_bonif;
  long	 _oblcas_bonif_f;
  boolean _oblcas_bonif_ok;

  String _oblcass_bonif;
  long	 _oblcass_bonif_f;
  boolean _oblcass_bonif_ok;


  String _oblimpoz_deplata;
  long	 _oblimpoz_deplata_f;
  boolean _oblimpoz_deplata_ok;

  String _oblcas_deplata;
  long	 _oblcas_deplata_f;
  boolean _oblcas_deplata_ok;

  String _oblcass_deplata;
  long	 _oblcass_deplata_f;
  boolean _oblcass_deplata_ok;


  String _estan_tot_ven_impoz;
  long	 _estan_tot_ven_impoz_f;
  boolean _estan_tot_ven_impoz_ok;

  String _estan_tot_impozit_anual;
  long	 _estan_tot_impozit_anual_f;
  boolean _estan_tot_impozit_anual_ok;



  public D212_oblig(ValidatorImpl v0, DataObjectRoot parent) {

		// TAG_COUNT of 1 makes the base class allocate exactly one attribute-list slot.
		super(v0, parent, TAG_COUNT);

  }

  /**
   * Returns every triple to null/0/false so values from an earlier pass cannot leak into the
   * checks in aggregation.
   */
  public void  initialization() {


    _oblimpoz_total_datorat = null;
    _oblimpoz_total_datorat_f = 0;
    _oblimpoz_total_datorat_ok = false;
	  
    _oblimpoz_deplata = null;
    _oblimpoz_deplata_f = 0;
    _oblimpoz_deplata_ok = false;

    _oblcas_deplata = null;
    _oblcas_deplata_f = 0;
    _oblcas_deplata_ok = false;

    _oblcass_deplata = null;
    _oblcass_deplata_f = 0;
    _oblcass_deplata_ok = false;

    _oblimpoz_bonif = null;
    _oblimpoz_bonif_f = 0;
    _oblimpoz_bonif_ok = false;

    _oblcas_bonif = null;
    _oblcas_bonif_f = 0;
    _oblcas_bonif_ok = false;

    _oblcass_bonif = null;
    _oblcass_bonif_f = 0;
    _oblcass_bonif_ok = false;


    _cas_total_ven_estim = null;
    _cas_total_ven_estim_f = 0;
    _cas_total_ven_estim_ok = false;

    _cas_ven_ales = null;
    _cas_ven_ales_f = 0;
    _cas_ven_ales_ok = false;

    _oblcas_datorat = null;
    _oblcas_datorat_f = 0;
    _oblcas_datorat_ok = false;

    _cas_bifa_plafon = null;
    _cas_bifa_plafon_f = 0;
    _cas_bifa_plafon_ok = false;


    _cass_total_ven_estim = null;
    _cass_total_ven_estim_f = 0;
    _cass_total_ven_estim_ok = false;

    _oblcass_datorat = null;
    _oblcass_datorat_f = 0;
    _oblcass_datorat_ok = false;


    _cass_bifa_plafon = null;
    _cass_bifa_plafon_f = 0;
    _cass_bifa_plafon_ok = false;


   _estan_tot_ven_impoz = null;
   _estan_tot_ven_impoz_f = 0;
   _estan_tot_ven_impoz_ok = false;


   _estan_tot_impozit_anual = null;
   _estan_tot_impozit_anual_f = 0;
   _estan_tot_impozit_anual_ok = false;


  }




  public void checkTag(int param) {

    startValidation(param);


    //impozit

    _oblimpoz_total_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_total_datorat", 0, 1, 0);
    // Copied immediately because the next validator call overwrites _integerValue and
    // _attributeOK.
    _oblimpoz_total_datorat_f = _validator._integerValue;
    _oblimpoz_total_datorat_ok = _validator._attributeOK;



    //CAS


   _cas_total_ven_estim = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "cas_total_ven_estim", 0, 1, 0);
   _cas_total_ven_estim_f = _validator._integerValue;
   _cas_total_ven_estim_ok = _validator._attributeOK;

   _cas_ven_ales = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "cas_ven_ales", 0, 1, 0);
   _cas_ven_ales_f = _validator._integerValue;
   _cas_ven_ales_ok = _validator._attributeOK;

   _oblcas_deplata = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcas_deplata", 0, 1, 0);
   _oblcas_deplata_f = _validator._integerValue;
   _oblcas_deplata_ok = _validator._attributeOK;


   // cas_bifa_plafon accepts only 1 or 2, while cass_bifa_plafon below accepts 1 to 5.
   _cas_bifa_plafon = _validator.nextAttributeInInterval(1L, 2L, "cas_bifa_plafon", 0, 1, 0);
   _cas_bifa_plafon_f = _validator._integerValue;
   _cas_bifa_plafon_ok = _validator._attributeOK;


   //CASS


   _cass_total_ven_estim = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "cass_total_ven_estim", 0, 1, 0);
   _cass_total_ven_estim_f = _validator._integerValue;
   _cass_total_ven_estim_ok = _validator._attributeOK;

   _oblcass_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_datorat", 0, 1, 0);
   _oblcass_datorat_f = _validator._integerValue;
   _oblcass_datorat_ok = _validator._attributeOK;

    // Values 4 and 5 are further restricted in aggregation to declarations that set rectif2.
    _cass_bifa_plafon = _validator.nextAttributeInInterval(1L, 5L, "cass_bifa_plafon", 0, 1, 0);
    _cass_bifa_plafon_f	= _validator._integerValue;
    _cass_bifa_plafon_ok = _validator._attributeOK;


   //IMPOZIT ( bonificatii )


    _oblimpoz_bonif = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_bonif", 0, 1, 0);
    _oblimpoz_bonif_f	= _validator._integerValue;
    _oblimpoz_bonif_ok = _validator._attributeOK;


    //CAS

    _oblcas_bonif = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcas_bonif", 0, 1, 0);
    _oblcas_bonif_f	= _validator._integerValue;
    _oblcas_bonif_ok = _validator._attributeOK;


    //CASS


    _oblcass_bonif = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_bonif", 0, 1, 0);
    _oblcass_bonif_f	= _validator._integerValue;
    _oblcass_bonif_ok = _validator._attributeOK;

    _oblcass_deplata = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcass_deplata", 0, 1, 0);
    _oblcass_deplata_f	= _validator._integerValue;
    _oblcass_deplata_ok = _validator._attributeOK;

    // oblcas_datorat is read here, after the CASS and bonus fields, not with the other CAS fields;
    // its value is later compared with 25% of cas_ven_ales.
    _oblcas_datorat = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblcas_datorat", 0, 1, 0);
    _oblcas_datorat_f	= _validator._integerValue;
    _oblcas_datorat_ok = _validator._attributeOK;

    //IMPOZIT



    _oblimpoz_deplata = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_deplata", 0, 1, 0);
    _oblimpoz_deplata_f	= _validator._integerValue;
    _oblimpoz_deplata_ok = _validator._attributeOK;


    //totaluri

   _estan_tot_ven_impoz = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estan_tot_ven_impoz", 0, 1, 0);
   _estan_tot_ven_impoz_f	= _validator._integerValue;
   _estan_tot_ven_impoz_ok = _validator._attributeOK;


   _estan_tot_impozit_anual = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "estan_tot_impozit_anual", 0, 1, 0);
   _estan_tot_impozit_anual_f	= _validator._integerValue;
   _estan_tot_impozit_anual_ok = _validator._attributeOK;

    // Saves the resulting attribute list into slot `param` for the next startValidation.
    endValidation(param);
  
  }

  public void aggregation(int param) {

	// The cast throws ClassCastException if this object was attached to a parent other than D212.
	D212 parent = (D212) _parent;
     // Plain assignment, not a sum, so with several obligations tags the parent keeps only the
     // last one's total.
     parent.val = _oblimpoz_total_datorat_f;


    // A rectifying declaration (d_rec=1) that includes this section needs rectif2. So d_rec=1,
    // rectif1=1, rectif2=0 passes the parent's check but fails here.
    if(parent._d_rec_f == 1 && parent._rectif2_f == 0)
    	_validator.addError(1, "Rectif", "",  _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)")); 

    // Example: cass_bifa_plafon=4 with rectif2=0 adds an error; with rectif2=1 it is allowed.
    if(parent._rectif2_f == 0  && (_cass_bifa_plafon_f == 4 || _cass_bifa_plafon_f == 5)) 
    	_validator.addError(1, "bifaPlafon", "",  _validator.fillParams("Daca rectif2 == 0, cass_bifa_plafon nu poate lua valorile 4, 5"));


    // Tests the raw strings, so an amount given as 0 still counts as present; only all three
    // absent adds the error.
    if(_oblimpoz_total_datorat == null && _oblcas_datorat == null && _oblcass_datorat == null)
      _validator.addError(1, "Robl_plata", "", _validator.fillParams("Cel putin una dintre creante(imp, CAS, CASS) trebuie sa fie <> null")); 


    // A tick value above 0 requires a positive chosen CAS income.
    if(_cas_bifa_plafon_f > 0 && _cas_ven_ales_f == 0)
      _validator.addError(1, "Rcas_ven_ales", "", _validator.fillParams("Daca cas_bifa_plafon<> null atunci cas_ven_ales>0 ")); 


    // Math.round rounds halves up. cas_ven_ales 10000 gives 2500, 10001 gives 2500.25 and so 2500,
    // and 10002 gives 2500.5 and so 2501. With cas_ven_ales 0, oblcas_datorat must be 0.
    long oblCalc = Math.round(0.25 * _cas_ven_ales_f);
    if (_oblcas_datorat_f != oblCalc)
		_validator.addError(1, "Roblcas_datorat", "",  _validator.fillParams("oblcas_datorat (@0@) diferit de suma calculata (@1@)", Long.toString(_oblcas_datorat_f), Long.toString(oblCalc))); 



    // Lets the parent's empty-declaration rule count this section as data.
    parent.nr_d212_oblig = 1;
  }

}
