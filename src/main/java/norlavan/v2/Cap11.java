/*
 * Validates one chapter-1.1 income entry and cross-checks it against its income category code.
 * checkTag reads each attribute through the shared validator, keeping a raw string, a parsed value
 * (long or Date) and an acceptance flag. aggregation then applies the R80–R98.a rules through
 * addError. It also updates the parent D212: it sets nr_cap11, counts category 1012 entries, adds
 * up recalculated income and impozit11, and keeps a shared list of category/document keys that
 * spans every chapter-1.1 entry. The parent must be a D212, and aggregation relies on checkTag
 * having filled the fields first.
 */
package norlavan.v2;

import dec.DECConst;

import java.util.Date;

public class Cap11 extends DataObjectRoot {
  public Cap11(ValidatorImpl validator, DataObjectRoot parent) {
    // Only one tag is handled, so the base class gets a count of 1.
    super(validator, parent, TAG_COUNT);
  }

  public final static int TAG_COUNT = 1;
  public final static int ID_INT_CAP11=0;
  // atribute
  String     _scutire;
  /**
   * Attributes follow a raw-string / parsed-value / flag pattern. Rules test presence on the raw
   * string (null when absent) and compare values on the parsed field.
   */
  long       _scutire_f;
  boolean    _scutire_ok;
  String     _reg;
  long       _reg_f;
  boolean    _reg_ok;
  String     _categ_venit;
  long       _categ_venit_f;
  boolean    _categ_venit_ok;
  String     _det_ven_net;
  long       _det_ven_net_f;
  boolean    _det_ven_net_ok;
  String     _forma_org;
  long       _forma_org_f;
  boolean    _forma_org_ok;
  String     _mod_forma_org;
  long       _mod_forma_org_f;
  boolean    _mod_forma_org_ok;
  /**
   * caen, descriere_sediu_bun and nr_doc_autoriz are kept only as text with a flag; no parsed form
   * is stored for them.
   */
  String     _caen;
  boolean    _caen_ok;
  String     _descriere_sediu_bun;
  boolean    _descriere_sediu_bun_ok;
  String     _nr_doc_autoriz;
  boolean    _nr_doc_autoriz_ok;
  String     _data_doc_autoriz;
  /**
   * Date attributes keep the parsed java.util.Date that the validator produced, and aggregation
   * compares these for ordering.
   */
  Date       _data_doc_autoriz_f;
  boolean    _data_doc_autoriz_ok;
  String     _data_incep;
  Date       _data_incep_f;
  boolean    _data_incep_ok;
  String     _data_sf;
  Date       _data_sf_f;
  boolean    _data_sf_ok;
  String     _nr_zile_scutite;
  long       _nr_zile_scutite_f;
  boolean    _nr_zile_scutite_ok;
  String     _venit_brut;
  long       _venit_brut_f;
  boolean    _venit_brut_ok;
  String     _chelt_deduc;
  long       _chelt_deduc_f;
  boolean    _chelt_deduc_ok;
  String     _venit_net_anual;
  long       _venit_net_anual_f;
  boolean    _venit_net_anual_ok;
  String     _pierdere;
  long       _pierdere_f;
  boolean    _pierdere_ok;
  String     _pierdere_precedenta;
  long       _pierdere_precedenta_f;
  boolean    _pierdere_precedenta_ok;
  String     _venit_recalculat;
  long       _venit_recalculat_f;
  boolean    _venit_recalculat_ok;
  String     _venit_redus;
  long       _venit_redus_f;
  boolean    _venit_redus_ok;
  String     _impozit11;
  long       _impozit11_f;
  boolean    _impozit11_ok;
  String     _tip_venit_alteSurse;
  long       _tip_venit_alteSurse_f;
  boolean    _tip_venit_alteSurse_ok;

  /**
   * Clears all triplets to null, zero and false so an entry never inherits values from an earlier
   * one.
   */
  public void initialization() {
    _scutire                         = null;
    _scutire_f                       = 0;
    _scutire_ok                      = false;

    _reg                             = null;
    _reg_f                           = 0;
    _reg_ok                          = false;

    _categ_venit                     = null;
    _categ_venit_f                   = 0;
    _categ_venit_ok                  = false;

    _det_ven_net                     = null;
    _det_ven_net_f                   = 0;
    _det_ven_net_ok                  = false;

    _forma_org                       = null;
    _forma_org_f                     = 0;
    _forma_org_ok                    = false;

    _mod_forma_org                   = null;
    _mod_forma_org_f                 = 0;
    _mod_forma_org_ok                = false;

    _caen                            = null;
    _caen_ok                         = false;

    _descriere_sediu_bun             = null;
    _descriere_sediu_bun_ok          = false;

    _nr_doc_autoriz                  = null;
    _nr_doc_autoriz_ok               = false;

    _data_doc_autoriz                = null;
    _data_doc_autoriz_f              = null;
    _data_doc_autoriz_ok             = false;

    _data_incep                      = null;
    _data_incep_f                    = null;
    _data_incep_ok                   = false;

    _data_sf                         = null;
    _data_sf_f                       = null;
    _data_sf_ok                      = false;

    _nr_zile_scutite                 = null;
    _nr_zile_scutite_f               = 0;
    _nr_zile_scutite_ok              = false;

    _venit_brut                      = null;
    _venit_brut_f                    = 0;
    _venit_brut_ok                   = false;

    _chelt_deduc                     = null;
    _chelt_deduc_f                   = 0;
    _chelt_deduc_ok                  = false;

    _venit_net_anual                 = null;
    _venit_net_anual_f               = 0;
    _venit_net_anual_ok              = false;

    _pierdere                        = null;
    _pierdere_f                      = 0;
    _pierdere_ok                     = false;

    _pierdere_precedenta             = null;
    _pierdere_precedenta_f           = 0;
    _pierdere_precedenta_ok          = false;

    _venit_recalculat                = null;
    _venit_recalculat_f              = 0;
    _venit_recalculat_ok             = false;

    _venit_redus                     = null;
    _venit_redus_f                   = 0;
    _venit_redus_ok                  = false;

    _impozit11                       = null;
    _impozit11_f                     = 0;
    _impozit11_ok                    = false;

    _tip_venit_alteSurse             = null;
    _tip_venit_alteSurse_f           = 0;
    _tip_venit_alteSurse_ok          = false;

  }

  public void checkTag(int idTag) {
    // All attribute reads sit between startValidation and endValidation for the given tag id.
    startValidation(idTag);

    // scutire and reg accept only 0 or 1. Each value and flag is copied straight from the
    // validator's shared fields, which the next read reuses.
    _scutire                         = _validator.nextAttributeInInterval(0L, 1L ,  "scutire", 0, 1,1);
    _scutire_f                       = _validator._integerValue; _scutire_ok=_validator._attributeOK;

    _reg                             = _validator.nextAttributeInInterval(0L, 1L ,  "reg",     0, 1,1);
    _reg_f                           = _validator._integerValue; _reg_ok=_validator._attributeOK;

    // categ_venit must come from the parameter list _categ_venit. Its parsed long is the code that
    // nearly every rule in aggregation branches on.
    _categ_venit                     = _validator.nextAttributeInList(_params._categ_venit,"categ_venit", 0, 1,1);
    _categ_venit_f                   = _validator._integerValue; _categ_venit_ok=_validator._attributeOK;

    // det_ven_net, forma_org, mod_forma_org and tip_venit_alteSurse have fixed small ranges (1–2,
    // 1–3, 0–1, 1–3). Whether they may appear is decided later, by category, in aggregation.
    _det_ven_net                     = _validator.nextAttributeInInterval(1L, 2L, "det_ven_net", 0, 1,0);
    _det_ven_net_f                   = _validator._integerValue; _det_ven_net_ok=_validator._attributeOK;

    _forma_org                       = _validator.nextAttributeInInterval(1L, 3L, "forma_org", 0, 1,0);
    _forma_org_f                     = _validator._integerValue; _forma_org_ok=_validator._attributeOK;

    _mod_forma_org                   = _validator.nextAttributeInInterval(0L, 1L, "mod_forma_org", 0, 1,0);
    _mod_forma_org_f                 = _validator._integerValue; _mod_forma_org_ok=_validator._attributeOK;

    // CAEN is checked against _params._listaCaen with 4 passed for both length arguments. Only its
    // text and flag are kept.
    _caen                            = _validator.nextAttributeInList(_params._listaCaen,"caen", 4, 4 ,0);
    _caen_ok                         = _validator._attributeOK;

    _descriere_sediu_bun             = _validator.nextAttribute("descriere_sediu_bun",250,4,0);
    _descriere_sediu_bun_ok          = _validator._attributeOK;

    _nr_doc_autoriz                  = _validator.nextAttribute("nr_doc_autoriz",15,4,0);
    _nr_doc_autoriz_ok               = _validator._attributeOK;

    // The three date attributes are read with nextAttribute and their value is taken from
    // _dateValue, not from _integerValue.
    _data_doc_autoriz                = _validator.nextAttribute("data_doc_autoriz",0,3,0);
    _data_doc_autoriz_f              = _validator._dateValue; _data_doc_autoriz_ok=_validator._attributeOK;

    _data_incep                      = _validator.nextAttribute("data_incep",0,3,0);
    _data_incep_f                    = _validator._dateValue; _data_incep_ok=_validator._attributeOK;

    _data_sf                         = _validator.nextAttribute("data_sf",0,3,0);
    _data_sf_f                       = _validator._dateValue; _data_sf_ok=_validator._attributeOK;

    _nr_zile_scutite                 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "nr_zile_scutite",0, 1,0);
    _nr_zile_scutite_f               = _validator._integerValue; _nr_zile_scutite_ok=_validator._attributeOK;

    // Amounts share the DECConst.LONG_0 to LONG_15 bounds and are stored as long. Rule R92
    // subtracts them directly as whole numbers.
    _venit_brut                      = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_brut",  0, 1, 0);
    _venit_brut_f                    = _validator._integerValue; _venit_brut_ok=_validator._attributeOK;

    _chelt_deduc                     = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "chelt_deduc", 0, 1, 0);
    _chelt_deduc_f                   = _validator._integerValue; _chelt_deduc_ok=_validator._attributeOK;

    _venit_net_anual                 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_net_anual", 0, 1, 0);
    _venit_net_anual_f               = _validator._integerValue; _venit_net_anual_ok=_validator._attributeOK;

    _pierdere                        = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "pierdere", 0, 1, 0);
    _pierdere_f                      = _validator._integerValue; _pierdere_ok=_validator._attributeOK;

    _pierdere_precedenta             = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "pierdere_precedenta", 0, 1, 0);
    _pierdere_precedenta_f           = _validator._integerValue; _pierdere_precedenta_ok=_validator._attributeOK;

    _venit_recalculat                = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_recalculat", 0, 1, 0);
    _venit_recalculat_f              = _validator._integerValue; _venit_recalculat_ok=_validator._attributeOK;

    _venit_redus                     = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "venit_redus", 0, 1, 0);
    _venit_redus_f                   = _validator._integerValue; _venit_redus_ok=_validator._attributeOK;

    _impozit11                       = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "impozit11", 0, 1, 0);
    _impozit11_f                     = _validator._integerValue; _impozit11_ok=_validator._attributeOK;

    _tip_venit_alteSurse             = _validator.nextAttributeInInterval(1L, 3L, "tip_venit_alteSurse", 0, 1,0);
    _tip_venit_alteSurse_f           = _validator._integerValue; _tip_venit_alteSurse_ok=_validator._attributeOK;

    endValidation(idTag);
  }

  /**
   * Casting _parent assumes this object was created under a D212. Any other parent would fail here
   * with ClassCastException.
   */
  public void aggregation(int idTag) {
    D212  d212Data      =  (D212)_parent;

    // nr_cap11 is set to 1, not incremented, so it marks that at least one entry exists, while
    // is1012 counts the 1012 entries.
    d212Data.nr_cap11 = 1;
    if (_categ_venit_f==1012) d212Data.is1012++;
    // On a rectifying declaration (_d_rec_f 1) the chapter-1 rectif1 flag must be set. The check
    // repeats for each entry, so one missing flag reports once per entry.
    if (d212Data._d_rec_f==1) {
      if (d212Data._rectif1_f==0)
      {
        _validator.addError(1,"Rectif","",_validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 "+"( rectif1)", new Object[0]));
      }
    }
    // Recalculated income is added to the parent total only when det_ven_net is 1 and the category
    // is 1003 or 1016. Tax, by contrast, is added for every entry.
    if ((_det_ven_net_f==1)&&
            ((_categ_venit_f==1003)||
            (_categ_venit_f==1016))) {
      d212Data.venit_recalculat+=_venit_recalculat_f;
    }
    d212Data.impozit11+=_impozit11_f;
    // For 1012 and 1014, det_ven_net must be absent. This tests the raw string, so any supplied
    // value, valid or not, raises R80.
    if (((_categ_venit_f==1012)||(_categ_venit_f==1014))&&(_det_ven_net!=null)) {
      _validator.addError(1,"R80","",_validator.fillParams("Pt categ_venit 1012 si 1014 det_ven_net nu trebuie sa existe", new Object[0]));
    }
    // The listed categories require det_ven_net equal to 1, compared on the parsed value.
    if( ((_categ_venit_f==1016)||
         (_categ_venit_f==1004)||
         (_categ_venit_f==1006)||
         (_categ_venit_f==1009)||
         (_categ_venit_f==1010)||
         (_categ_venit_f==1011) ) &&
         (_det_ven_net_f!=1)) {
      _validator.addError(1,"R80.1","",_validator.fillParams("Pt categ_venit (1016, 1004, 1006, 1009, 1010, 1011), atunci det_ven_net = 1", new Object[0]));
    }

    // forma_org is required only for 1003, 1016, 1009, 1010 and 1011, and the parsed value is
    // passed into the message.
    if ((_forma_org==null)&&
        ((_categ_venit_f==1003)||
         (_categ_venit_f==1016)||
         (_categ_venit_f==1009)||
         (_categ_venit_f==1010)|| (_categ_venit_f==1011))) {
           _validator.addError(1,"R81","",_validator.fillParams("Pt categ_venit (@0@) diferit de (1004,1006,1012,1014,1015), forma_org trebuie sa existe, altfel forma_org=null",
           new Object[]{Long.toString(_categ_venit_f)}));
    }
    // For 1003, 1009, 1010 and 1011, forma_org 3 is rejected. Category 1016 may use 3.
    if (((_categ_venit_f==1003)||
         (_categ_venit_f==1009)||
         (_categ_venit_f==1010)||
         (_categ_venit_f==1011))&&
         (_forma_org_f==3)) {
          _validator.addError(1,"R81.2","",_validator.fillParams("Pt categ_venit (1003,1009,1010,1011), forma_org trebuie sa fie diferita de 3", new Object[0]));
    }
    // mod_forma_org set to 1 is allowed only when the category is 1016.
    if ((_mod_forma_org_f==1)&&
        (_categ_venit_f!=1016)) {
          _validator.addError(1,"R82","",_validator.fillParams("forma_org=1 doar pt categ_venit=1016", new Object[0]));
    }
    // CAEN must be present for 1016, but presence is all that is checked here.
    if ((_caen==null)&&
        (_categ_venit_f==1016)) {
          _validator.addError(1,"R83","",_validator.fillParams("Pt categ_venit=1016, caen este obligatoriu", new Object[0]));
    }
    // The seven listed categories need a location description, while 1003, 1012 and 1014 do not.
    if ((_descriere_sediu_bun==null)&&
        ((_categ_venit_f==1016)||
        (_categ_venit_f==1015)||
        (_categ_venit_f==1004)||
        (_categ_venit_f==1006)||
        (_categ_venit_f==1009)||
        (_categ_venit_f==1010)||
        (_categ_venit_f==1011))) {
          _validator.addError(1,"R84","",_validator.fillParams("Pt categ_venit diferit de (1003,1012,1014), descriere_sediu_bun trebuie sa existe", new Object[0]));
    }
    // Authorisation number: 1016 always needs it, and 1003/1009/1010/1011 need it only with
    // forma_org 2. Example: 1009 with forma_org 1 and no number gives no error, but with forma_org
    // 2 gives R85.
    if ((((_categ_venit_f==1016)||((((_categ_venit_f==1003)||
         (_categ_venit_f==1009)||
         (_categ_venit_f==1010)||
         (_categ_venit_f==1011))&&
         (_forma_org_f==2))))&&
         (_nr_doc_autoriz==null))) {
          _validator.addError(1,"R85","",_validator.fillParams("Pt categ_venit (1016) sau (1003,1009,1010,1011 si forma_org=2), nr_doc_autoriz este obligatoriu", new Object[0]));
    }
    // R85.1 and R86 together require the authorisation number and date to appear both or neither.
    // Either one alone is reported.
    if ((_data_doc_autoriz!=null)&&(_nr_doc_autoriz==null)) {
      _validator.addError(1,"R85.1","",_validator.fillParams("Daca data_doc_autoriz este diferit de null atunci nr_doc_autoriz este obligatoriu", new Object[0]));
    }
    if ((_nr_doc_autoriz!=null)&&(_data_doc_autoriz==null)) {
      _validator.addError(1,"R86","",_validator.fillParams("Daca nr_doc_autoriz este diferit de null atunci data_doc_autoriz este obligatoriu", new Object[0]));
    }
    // The order check runs only when both dates are present, and before() is strict, so equal
    // start and end dates pass.
    if((_data_incep!=null)&&(_data_sf!=null)) {
      if (_data_sf_f.before(_data_incep_f)) {
      _validator.addError(1,"R87","",_validator.fillParams("Data sfarsit nu poate fi anterioara datei de inceput", new Object[0]));
      }
    }
    // Exempt days are rejected for 1015, 1004, 1006, 1012 and 1014.
    if((_nr_zile_scutite!=null)&&((_categ_venit_f==1015)||
                                      (_categ_venit_f==1004)||
                                      (_categ_venit_f==1006)||
                                      (_categ_venit_f==1012)||
                                      (_categ_venit_f==1014))) {
      _validator.addError(1,"R89","",_validator.fillParams("Pt categ_venit diferit de (1016,1003,1009,1010,1011), nr_zile_scutite nu trebuie sa existe", new Object[0]));
    }
    // R92 is skipped for 1014 and when both gross income and deductions are absent. Example: gross
    // 1000 and deductions 300 require net 700, while gross 300 and deductions 1000 give a negative
    // difference and net is not checked.
    if ((_categ_venit_f!=1014)&&((_venit_brut!=null)||(_chelt_deduc!=null))) {
      if(((_venit_brut_f-_chelt_deduc_f)>=0)&&
         (_venit_net_anual_f!=(_venit_brut_f-_chelt_deduc_f))) {
          _validator.addError(1,"R92","",_validator.fillParams("Daca venit_brut (@0@) - chelt_deduc (@1@) > = 0 atunci venit_net_anual (@2@)= venit_brut(@0@) - chelt_deduc(@1@)", new Object[] {Long.toString(_venit_brut_f),Long.toString(_chelt_deduc_f),Long.toString(_venit_net_anual_f)}));
      }
    }
    // A loss and an annual net income cannot both be present, whatever their values.
    if ((_pierdere!=null)&&(_venit_net_anual!=null)) {
      _validator.addError(1,"R92.2","",_validator.fillParams("Daca pierdere (@0@) diferit de null atunci venit_net_anual nu trebuie sa existe", new Object[] {Long.toString(_pierdere_f)}));
    }
    // pereche
    if ((_categ_venit!=null) && (_nr_doc_autoriz!=null) && (_data_doc_autoriz!=null)) {
      // The key joins the raw text of category, number and date with '|', so the same date written
      // differently counts as a different key.
      String newPair =_categ_venit+"|"+_nr_doc_autoriz+"|"+_data_doc_autoriz;
      // The key list lives on the parent, so it catches duplicates across all chapter-1.1 entries.
      // The first occurrence is stored and each later one raises RUnicitate.
      if (d212Data._listaPerechiCategVenit.contains(newPair)) {
        _validator.addError(1,"RUnicitate","ERR \u2013 nu puteti avea mai multe aparitii pentru perechea (categ_venit+nr_doc_autoriz+data_doc_autoriz)",_validator.fillParams("tripletul (categ_venit (@0@), nr_doc_autoriz (@1@), data_doc_autoriz (@2@)) nu este unic",
                              new Object[] {Long.toString(_categ_venit_f),_nr_doc_autoriz, _data_doc_autoriz}));
      } else {
        d212Data._listaPerechiCategVenit.add(newPair);
      }
    }
    // tip_venit_alteSurse must be present exactly when the category is 1014. Presence with another
    // category, or absence with 1014, raises R98.a.
    if (((_tip_venit_alteSurse!=null)&&(_categ_venit_f!=1014)) ||
        ((_tip_venit_alteSurse==null)&&(_categ_venit_f==1014))
        ) {
          _validator.addError(1,"R98.a","",_validator.fillParams("Tip_venit_alte surse (@0@) diferit de null daca si numai daca categ_venit este 1014(Alte surse)", new Object[] {Long.toString(_tip_venit_alteSurse_f)}));
    }
  }
}
