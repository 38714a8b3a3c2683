/*
 * Validates one chapter-12 record of a D212 declaration and folds it into the parent. checkTag
 * reads each attribute in a fixed order through the shared validator and stores three things for
 * it: the raw text, the parsed number or date, and an ok flag. aggregation then applies
 * cross-field rules to those stored values, adds real_impozit to the parent's running total and
 * records the category/document/date triplet so duplicates can be detected. aggregation reads only
 * what checkTag stored, so checkTag runs first for the same record. initialization clears every
 * stored value.
 */
package norlavan.v1;

import dec.DECConst;

import java.util.Date;

public class Cap12 extends DataObjectRoot
{
  /**
   * Passed to the base constructor; the class handles a single tag, whose id is ID_INT_CAP12.
   */
  public final static int TAG_COUNT      = 1;

  // Tag ids
  public final static int ID_INT_CAP12 = 0;

  // Tag data
  String _norma_categ_venit;
  /**
   * Each attribute uses up to three fields: the raw string, which aggregation compares to null to
   * test presence; the parsed value copied from the validator's _integerValue or _dateValue; and
   * the flag copied from _attributeOK.
   */
  long _norma_categ_venit_f;
  boolean _norma_categ_venit_ok;
  String _norma_nr_camere;
  long _norma_nr_camere_f;
  boolean _norma_nr_camere_ok;
  String _norma_forma_org;
  long _norma_forma_org_f;
  boolean _norma_forma_org_ok;
  String _norma_caen;
  boolean _norma_caen_ok;
  String _norma_descriere_sediu_bun;
  boolean _norma_descriere_sediu_bun_ok;
  String _norma_nr_doc_autoriz;
  boolean _norma_nr_doc_autoriz_ok;
  String _norma_data_doc_autoriz;
  Date _norma_data_doc_autoriz_f;
  boolean _norma_data_doc_autoriz_ok;
  String _norma_data_incep;
  Date _norma_data_incep_f;
  boolean _norma_data_incep_ok;
  String _norma_data_sf;
  Date _norma_data_sf_f;
  boolean _norma_data_sf_ok;
  String _norma_data_susp;
  Date _norma_data_susp_f;
  boolean _norma_data_susp_ok;
  String _norma_nr_zile_scutite;
  long _norma_nr_zile_scutite_f;
  boolean _norma_nr_zile_scutite_ok;
  String _real_norma_venit;
  long _real_norma_venit_f;
  boolean _real_norma_venit_ok;
  String _real_ajustare;
  long _real_ajustare_f;
  boolean _real_ajustare_ok;
  String _real_venit_net_anual;
  long _real_venit_net_anual_f;
  boolean _real_venit_net_anual_ok;
  String _real_venit_impozit;
  long _real_venit_impozit_f;
  boolean _real_venit_impozit_ok;
  String _real_impozit;
  long _real_impozit_f;
  boolean _real_impozit_ok;


  public Cap12 ( ValidatorImpl owner, DataObjectRoot parent )
  {
    super( owner, parent, TAG_COUNT );
  }

  public void checkTag ( int tagId )
  {
    // startValidation and endValidation bracket all attribute reads for this tag id.
    startValidation( tagId );

    // The validator hands back each parse result through its shared fields _integerValue,
    // _dateValue and _attributeOK. Each result is therefore copied right after its own call,
    // before the next read can change those fields, so the reads must keep this order.
    _norma_categ_venit   = _validator.nextAttributeInList( _params._norma_categ_venit, "norma_categ_venit", 0, 1, 1 );
    _norma_categ_venit_f = _validator._integerValue;
    _norma_categ_venit_ok  = _validator._attributeOK;

    _norma_nr_camere   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_3, "norma_nr_camere", 0, 1, 0 );
    _norma_nr_camere_f = _validator._integerValue;
    _norma_nr_camere_ok  = _validator._attributeOK;

    _norma_forma_org   = _validator.nextAttributeInInterval( 1L, 2L, "norma_forma_org", 0, 1, 0 );
    _norma_forma_org_f = _validator._integerValue;
    _norma_forma_org_ok  = _validator._attributeOK;

    // CAEN is checked against the parameter list _listaCaen; no numeric value is copied, so only
    // the string and the flag are kept.
    _norma_caen   = _validator.nextAttributeInList( _params._listaCaen, "norma_caen", 4, 4, 0 );
    _norma_caen_ok  = _validator._attributeOK;

    // Free-text attributes keep only the string and the flag.
    _norma_descriere_sediu_bun   = _validator.nextAttribute( "norma_descriere_sediu_bun", 250, 4, 0 );
    _norma_descriere_sediu_bun_ok = _validator._attributeOK;

    // aggregation requires the authorisation number and the authorisation date to be both present
    // or both absent (R104). For category 1016 the number is mandatory (R103).
    _norma_nr_doc_autoriz   = _validator.nextAttribute( "norma_nr_doc_autoriz", 15, 4, 0 );
    _norma_nr_doc_autoriz_ok  = _validator._attributeOK;

    // Date attributes take their parsed value from _dateValue instead of _integerValue.
    _norma_data_doc_autoriz   = _validator.nextAttribute( "norma_data_doc_autoriz", 0, 3, 0 );
    _norma_data_doc_autoriz_f = _validator._dateValue;
    _norma_data_doc_autoriz_ok  = _validator._attributeOK;

    _norma_data_incep   = _validator.nextAttribute( "norma_data_incep", 0, 3, 1 );
    _norma_data_incep_f = _validator._dateValue;
    _norma_data_incep_ok  = _validator._attributeOK;

    _norma_data_sf   = _validator.nextAttribute( "norma_data_sf", 0, 3, 0 );
    _norma_data_sf_f = _validator._dateValue;
    _norma_data_sf_ok  = _validator._attributeOK;

    // aggregation enforces incep <= susp <= sf with Date.before, which is strict, so equal dates
    // pass. Each comparison runs only when the raw strings of both dates are present.
    _norma_data_susp   = _validator.nextAttribute( "norma_data_susp", 0, 3, 0 );
    _norma_data_susp_f = _validator._dateValue;
    _norma_data_susp_ok  = _validator._attributeOK;

    // Allowed only for category 1016; with any other parsed category, having this attribute
    // present raises R108.
    _norma_nr_zile_scutite   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_3, "norma_nr_zile_scutite", 0, 1, 0 );
    _norma_nr_zile_scutite_f = _validator._integerValue;
    _norma_nr_zile_scutite_ok  = _validator._attributeOK;

    _real_norma_venit   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "real_norma_venit", 0, 1, 1 );
    _real_norma_venit_f = _validator._integerValue;
    _real_norma_venit_ok  = _validator._attributeOK;

    // For category 1006, aggregation requires real_ajustare <= real_norma_venit and
    // real_venit_net_anual == real_ajustare. For example, norma 5000 with ajustare 4000 requires
    // net 4000.
    _real_ajustare   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "real_ajustare", 0, 1, 1 );
    _real_ajustare_f = _validator._integerValue;
    _real_ajustare_ok  = _validator._attributeOK;

    _real_venit_net_anual   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "real_venit_net_anual", 0, 1, 1 );
    _real_venit_net_anual_f = _validator._integerValue;
    _real_venit_net_anual_ok  = _validator._attributeOK;

    _real_venit_impozit   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "real_venit_impozit", 0, 1, 1 );
    _real_venit_impozit_f = _validator._integerValue;
    _real_venit_impozit_ok  = _validator._attributeOK;

    // aggregation requires real_impozit to equal Math.round(0.1 * real_venit_impozit). For
    // example, 1234 gives 123.4, rounded to 123, and 1235 gives 123.5, rounded half up to 124.
    _real_impozit   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "real_impozit", 0, 1, 1 );
    _real_impozit_f = _validator._integerValue;
    _real_impozit_ok  = _validator._attributeOK;

    endValidation( tagId );
  }

  public void aggregation(int tagId)
  {
    // The running totals, the chapter counter and the triplet store all live on the parent, so
    // every Cap12 aggregated under the same D212 shares them.
    D212 d212 = (D212)_parent;


    // Marks chapter 12 as present; further records set it to 1 again rather than counting.
    d212.nr_cap12 = 1L;
    //1. 	Pentru declaratie rectificativa (d212.d_rec = 1 si d212.rectif1 = 0) trebuie selectata bifa rectif1
    if(d212._d_rec_f == 1 && d212._rectif1_f == 0)
      _validator.addError(1,"Rectif","", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)",new Object[]{}));

    //2. 	Se calculeaza real_impozit = SUM (real_impozit)
    d212.real_impozit = d212.real_impozit + _real_impozit_f;


    //3. 	IF ( (norma_categ_venit = 1016) && (norma_nr_camere = null) ) THEN ERR; NULL : norma_nr_camere obligatoriu pt norma_categ_venit = 1016: IN (1, 2, 3, 4, 5);

    if( _norma_categ_venit_f == 1016)
    {
      // Only room counts 1 to 5 pass for category 1016, so a value of 0 fails as surely as 6 or
      // more.
      if((_norma_nr_camere_f < 1) ||(_norma_nr_camere_f > 5))
      {
         _validator.addError(1,"R99.1","", _validator.fillParams("Pt norma_nr_camere este obligatoriu pt norma_categ_venit = 1016",new Object[]{}));
      }
    }

    //4. 	IF (norma_categ_venit IN (1016, 1004)) && (norma_forma_org = null) THEN ERR; NULL : norma_forma_org obligatoriu pt categ_venit 1016 si 1004;
    if((_norma_categ_venit_f == 1016 || _norma_categ_venit_f == 1004)  && _norma_forma_org == null)
      _validator.addError(1,"R100","", _validator.fillParams("Pt categ_venit 1016 si 1004, norma_forma_org trebuie sa existe",new Object[]{}));


    //5. 	IF (norma_categ_venit IN 1016) && (norma_caen = null) THEN ERR; NULL : norma_caen obligatoriu pt categ_venit 1016;
    if(_norma_categ_venit_f == 1016 && _norma_caen == null)
      _validator.addError(1,"R101","", _validator.fillParams("Pt categ_venit 1016, norma_caen trebuie sa existe",new Object[]{}));

    //6. 	IF (norma_categ_venit IN (1016, 1004)) && (norma_descriere_sediu_bun = null) THEN ERR; NULL : norma_descriere_sediu_bun obligatoriu pt categ_venit 1016 si 1004;
    if((_norma_categ_venit_f == 1016 || _norma_categ_venit_f == 1004)  && _norma_descriere_sediu_bun == null)
      _validator.addError(1,"R102","", _validator.fillParams("Pt categ_venit 1016 si 1004, norma_descriere_sediu_bun trebuie sa existe",new Object[]{}));

    //7. 	IF ( (norma_categ_venit = 1016) && (norma_nr_doc_autoriz = null)) THEN ERR; NULL : norma_nr_doc_autoriz obligatoriu pt categ_venit = 1016;
    if(_norma_categ_venit_f == 1016 && _norma_nr_doc_autoriz == null)
      _validator.addError(1,"R103","", _validator.fillParams("Pt categ_venit = 1016, norma_nr_doc_autoriz trebuie sa existe",new Object[]{}));

    //8. 	norma_nr_doc_autoriz si norma_data_doc_autoriz trebuie sa fie ambele prezente sau ambele absente
    if((_norma_nr_doc_autoriz != null && _norma_data_doc_autoriz == null) ||
       (_norma_nr_doc_autoriz == null && _norma_data_doc_autoriz != null))
      _validator.addError(1,"R104","", _validator.fillParams("daca norma_nr_doc_autoriz <>null atunci si norma_data_doc_autoriz <>null",new Object[]{}));

    //9. 	IF (norma_data_sf < norma_data_incep) THEN ERR; Data sfarsit nu poate fi anterioara datei de inceput;
    if(_norma_data_incep != null && _norma_data_sf != null && _norma_data_sf_f.before(_norma_data_incep_f))
      _validator.addError(1,"R105","", _validator.fillParams("Data sfarsit nu poate fi anterioara datei de inceput",new Object[]{}));

    //10. 	IF (( norma_data_sf < norma_data_susp) ||( norma_data_susp < norma_data_incep)) THEN ERR1; Data sfarsit nu poate fi anterioare datei suspendare si data suspendare nu poate fi anterioara datei de inceput;
    if(_norma_data_susp != null && ((_norma_data_sf != null && _norma_data_sf_f.before(_norma_data_susp_f))
       || (_norma_data_incep != null && _norma_data_susp_f.before(_norma_data_incep_f))))
      _validator.addError(1,"R107","", _validator.fillParams("Data sfarsit nu poate fi anterioare datei suspendare si data suspendare nu poate fi anterioara datei de inceput",new Object[]{}));
   //TODO :norma_data_sf ar trebui obligatorie?

    //11. 	IF( (norma_categ_venit <> 1016) && (norma_nr_zile_scutite <> null)) THEN ERR; NULL : norma_nr_zile_scutite nu trebuie sa existe pt categ_venit diferit de 1016;
    if( _norma_categ_venit_f != 1016 && _norma_nr_zile_scutite != null)
      _validator.addError(1,"R108","", _validator.fillParams("Pt categ_venit diferit de 1016, norma_nr_zile_scutite nu trebuie sa existe",new Object[]{}));

    //12. 	IF ( (categ_venit = 1006) && (real_ajustare > real_norma_venit)) THEN ERR; Pt categ_venit = 1006, real_ajustare <= real_norma_venit;
    if(_norma_categ_venit_f == 1006 && _real_ajustare_f > _real_norma_venit_f)
      _validator.addError(1,"R110","", _validator.fillParams("Pt categ_venit = 1006, real_ajustare <= real_norma_venit",new Object[]{}));

    //13. 	IF ( (categ_venit = 1006) && (real_venit_net_anual <> real_ajustare)) THEN ERR; Pt categ_venit = 1006, real_venit_net_anual  = real_ajustare;
    if(_norma_categ_venit_f == 1006 && _real_venit_net_anual_f != _real_ajustare_f)
      _validator.addError(1,"R111","", _validator.fillParams("Pt categ_venit = 1006, real_venit_net_anual  = real_ajustare",new Object[]{}));

    //14. 	IF (real_impozit <> math.round (real_venit_impozit * 10 / 100)) THEN ERR;	real_impozit = math.round (real_venit_impozit * 10 / 100) rotunjire la numar intreg
    if(_real_impozit_f != Math.round(0.1 * _real_venit_impozit_f))
      _validator.addError(1,"R113","", _validator.fillParams("real_impozit = math.round (real_venit_impozit * 10 / 100) rotunjire la numar intreg",new Object[]{}));

   //16. 	IF (Duplicat triplet (norma_categ_venit, norma_nr_doc_autoriz, norma_data_doc_autoriz)) THEN ERR
   if(_norma_categ_venit != null && _norma_nr_doc_autoriz != null &&_norma_data_doc_autoriz != null)
   {
     // The key joins the raw strings, not the parsed values, with "|". Texts that parse to the
     // same category or date but are written differently therefore produce different keys.
     String perechePtr = _norma_categ_venit + "|" + _norma_nr_doc_autoriz + "|" + _norma_data_doc_autoriz;
     // The first occurrence of a key is stored on the parent; each later record with the same key
     // raises RUnicitate and is not stored again.
     if(d212._listaPerechiNormaCategVenit.contains(perechePtr))
       _validator.addError(1,"RUnicitate","ERR \u2013 nu puteti avea mai multe aparitii pentru perechea (norma_categ_venit+norma_nr_doc_autoriz+norma_data_doc_autoriz)",
                           _validator.fillParams("tripletul (norma_categ_venit (@0@), norma_nr_doc_autoriz (@1@), norma_data_doc_autoriz (@2@)) nu este unic",new Object[]{Long.toString(_norma_categ_venit_f),_norma_nr_doc_autoriz,_norma_data_doc_autoriz}));
     else
       d212._listaPerechiNormaCategVenit.add(perechePtr);
   }
 }


  /**
   * Resets every string, parsed value and flag to null, 0 or false, so an earlier record's values
   * cannot reach the rules applied to the next one.
   */
  public void initialization()
  {
    _norma_categ_venit = null;
    _norma_categ_venit_f = 0;
    _norma_categ_venit_ok = false;
    _norma_nr_camere = null;
    _norma_nr_camere_f = 0;
    _norma_nr_camere_ok = false;
    _norma_forma_org = null;
    _norma_forma_org_f = 0;
    _norma_forma_org_ok = false;
    _norma_caen = null;
    _norma_caen_ok = false;
    _norma_descriere_sediu_bun = null;
    _norma_descriere_sediu_bun_ok = false;
    _norma_nr_doc_autoriz = null;
    _norma_nr_doc_autoriz_ok = false;
    _norma_data_doc_autoriz = null;
    _norma_data_doc_autoriz_f = null;
    _norma_data_doc_autoriz_ok = false;
    _norma_data_incep = null;
    _norma_data_incep_f = null;
    _norma_data_incep_ok = false;
    _norma_data_sf = null;
    _norma_data_sf_f = null;
    _norma_data_sf_ok = false;
    _norma_data_susp = null;
    _norma_data_susp_f = null;
    _norma_data_susp_ok = false;
    _norma_nr_zile_scutite = null;
    _norma_nr_zile_scutite_f = 0;
    _norma_nr_zile_scutite_ok = false;
    _real_norma_venit = null;
    _real_norma_venit_f = 0;
    _real_norma_venit_ok = false;
    _real_ajustare = null;
    _real_ajustare_f = 0;
    _real_ajustare_ok = false;
    _real_venit_net_anual = null;
    _real_venit_net_anual_f = 0;
    _real_venit_net_anual_ok = false;
    _real_venit_impozit = null;
    _real_venit_impozit_f = 0;
    _real_venit_impozit_ok = false;
    _real_impozit = null;
    _real_impozit_f = 0;
    _real_impozit_ok = false;
   }
}
