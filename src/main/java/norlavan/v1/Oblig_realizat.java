/*
 * Holds and checks one block of integer amounts from a D212 declaration. checkTag reads 34
 * attributes in a fixed order through the shared validator and stores each one as three fields:
 * the raw string, its long value and the validator's acceptance flag. aggregation then
 * cross-checks those fields against the parent D212 and against rule formulas (R25 to R56.1),
 * adding one validator error for each rule that fails. aggregation reads only the stored fields,
 * so it depends on checkTag having filled them; initialization resets every triple to null, zero
 * and false.
 */
package norlavan.v1;

import dec.DECConst;

/**
 * Subclass of DataObjectRoot that relies on the inherited _validator for reading and reporting,
 * and on the inherited _parent, which aggregation treats as a D212.
 */
public class Oblig_realizat extends DataObjectRoot {
   public final static int TAG_COUNT = 1;
   public final static int ID_INT_OBLIG_REALIZAT = 0;
   /**
    * Each attribute below is a triple: the string returned by nextAttributeInInterval, the long
    * copied from _validator._integerValue, and the boolean copied from _validator._attributeOK. A
    * null string disables the aggregation checks that test it, while the _f value is still used in
    * other rules' arithmetic.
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
   String _oblimpoz_real_bonif_martie;
   long _oblimpoz_real_bonif_martie_f;
   boolean _oblimpoz_real_bonif_martie_ok;
   String _platimpoz_real_dec15;
   long _platimpoz_real_dec15_f;
   boolean _platimpoz_real_dec15_ok;
   String _oblimpoz_real_bonif;
   long _oblimpoz_real_bonif_f;
   boolean _oblimpoz_real_bonif_ok;
   String _oblimpoz_real_deplata;
   long _oblimpoz_real_deplata_f;
   boolean _oblimpoz_real_deplata_ok;
   String _oblimpoz_real_derecuperat;
   long _oblimpoz_real_derecuperat_f;
   boolean _oblimpoz_real_derecuperat_ok;
   String _oblcas_real_bonif_martie;
   long _oblcas_real_bonif_martie_f;
   boolean _oblcas_real_bonif_martie_ok;
   String _platcas_real_dec15;
   long _platcas_real_dec15_f;
   boolean _platcas_real_dec15_ok;
   String _oblcas_real_bonif;
   long _oblcas_real_bonif_f;
   boolean _oblcas_real_bonif_ok;
   String _oblcas_real_deplata;
   long _oblcas_real_deplata_f;
   boolean _oblcas_real_deplata_ok;
   String _oblcas_real_derecuperat;
   long _oblcas_real_derecuperat_f;
   boolean _oblcas_real_derecuperat_ok;
   String _oblcass_real_bonif_martie;
   long _oblcass_real_bonif_martie_f;
   boolean _oblcass_real_bonif_martie_ok;
   String _platcass_real_dec15;
   long _platcass_real_dec15_f;
   boolean _platcass_real_dec15_ok;
   String _oblcass_real_bonif;
   long _oblcass_real_bonif_f;
   boolean _oblcass_real_bonif_ok;
   String _oblcass_real_deplata;
   long _oblcass_real_deplata_f;
   boolean _oblcass_real_deplata_ok;
   String _oblcass_real_derecuperat;
   long _oblcass_real_derecuperat_f;
   boolean _oblcass_real_derecuperat_ok;

   /**
    * Hands the shared validator, the parent object and TAG_COUNT to the base class; aggregation
    * later casts that same parent to D212.
    */
   public Oblig_realizat( ValidatorImpl validator, DataObjectRoot parent )
   {
      super( validator, parent, TAG_COUNT );
   }

   /**
    * Reads every attribute between startValidation and endValidation, which use the same
    * identifier, and each read uses the same DECConst interval bounds and trailing arguments. Each
    * read is followed at once by copying _integerValue and _attributeOK, because the next
    * nextAttributeInInterval call overwrites those shared validator fields. The reads follow the
    * field declaration order.
    */
   public void checkTag( int intIdentifier )
   {
      startValidation ( intIdentifier );
      _cas_total_ven = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cas_total_ven",0,1,0);
      _cas_total_ven_f = _validator._integerValue;
      _cas_total_ven_ok = _validator._attributeOK;
      _cas_baza = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cas_baza",0,1,0);
      _cas_baza_f = _validator._integerValue;
      _cas_baza_ok = _validator._attributeOK;
      _cas_datorat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cas_datorat",0,1,0);
      _cas_datorat_f = _validator._integerValue;
      _cas_datorat_ok = _validator._attributeOK;
      _cass_ven_indp = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_indp",0,1,0);
      _cass_ven_indp_f = _validator._integerValue;
      _cass_ven_indp_ok = _validator._attributeOK;
      _cass_ven_dpi = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_dpi",0,1,0);
      _cass_ven_dpi_f = _validator._integerValue;
      _cass_ven_dpi_ok = _validator._attributeOK;
      _cass_ven_asc = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_asc",0,1,0);
      _cass_ven_asc_f = _validator._integerValue;
      _cass_ven_asc_ok = _validator._attributeOK;
      _cass_ven_cfb = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_cfb",0,1,0);
      _cass_ven_cfb_f = _validator._integerValue;
      _cass_ven_cfb_ok = _validator._attributeOK;
      _cass_ven_inv = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_inv",0,1,0);
      _cass_ven_inv_f = _validator._integerValue;
      _cass_ven_inv_ok = _validator._attributeOK;
      _cass_ven_asp = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_asp",0,1,0);
      _cass_ven_asp_f = _validator._integerValue;
      _cass_ven_asp_ok = _validator._attributeOK;
      _cass_ven_alt = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_ven_alt",0,1,0);
      _cass_ven_alt_f = _validator._integerValue;
      _cass_ven_alt_ok = _validator._attributeOK;
      _cass_total_ven = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_total_ven",0,1,0);
      _cass_total_ven_f = _validator._integerValue;
      _cass_total_ven_ok = _validator._attributeOK;
      _cass_baza = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_baza",0,1,0);
      _cass_baza_f = _validator._integerValue;
      _cass_baza_ok = _validator._attributeOK;
      _cass_datorat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "cass_datorat",0,1,0);
      _cass_datorat_f = _validator._integerValue;
      _cass_datorat_ok = _validator._attributeOK;
      _real_venit_net = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_venit_net",0,1,0);
      _real_venit_net_f = _validator._integerValue;
      _real_venit_net_ok = _validator._attributeOK;
      _real_cas = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_cas",0,1,0);
      _real_cas_f = _validator._integerValue;
      _real_cas_ok = _validator._attributeOK;
      _real_venit_net_impozabil = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_venit_net_impozabil",0,1,0);
      _real_venit_net_impozabil_f = _validator._integerValue;
      _real_venit_net_impozabil_ok = _validator._attributeOK;
      _real_venit_net_redus = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_venit_net_redus",0,1,0);
      _real_venit_net_redus_f = _validator._integerValue;
      _real_venit_net_redus_ok = _validator._attributeOK;
      _real_impozit_datorat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "real_impozit_datorat",0,1,0);
      _real_impozit_datorat_f = _validator._integerValue;
      _real_impozit_datorat_ok = _validator._attributeOK;
      _oblimpoz_real_total = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_real_total",0,1,0);
      _oblimpoz_real_total_f = _validator._integerValue;
      _oblimpoz_real_total_ok = _validator._attributeOK;
      _oblimpoz_real_bonif_martie = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_real_bonif_martie",0,1,0);
      _oblimpoz_real_bonif_martie_f = _validator._integerValue;
      _oblimpoz_real_bonif_martie_ok = _validator._attributeOK;
      _platimpoz_real_dec15 = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "platimpoz_real_dec15",0,1,0);
      _platimpoz_real_dec15_f = _validator._integerValue;
      _platimpoz_real_dec15_ok = _validator._attributeOK;
      _oblimpoz_real_bonif = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_real_bonif",0,1,0);
      _oblimpoz_real_bonif_f = _validator._integerValue;
      _oblimpoz_real_bonif_ok = _validator._attributeOK;
      _oblimpoz_real_deplata = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_real_deplata",0,1,0);
      _oblimpoz_real_deplata_f = _validator._integerValue;
      _oblimpoz_real_deplata_ok = _validator._attributeOK;
      _oblimpoz_real_derecuperat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblimpoz_real_derecuperat",0,1,0);
      _oblimpoz_real_derecuperat_f = _validator._integerValue;
      _oblimpoz_real_derecuperat_ok = _validator._attributeOK;
      _oblcas_real_bonif_martie = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcas_real_bonif_martie",0,1,0);
      _oblcas_real_bonif_martie_f = _validator._integerValue;
      _oblcas_real_bonif_martie_ok = _validator._attributeOK;
      _platcas_real_dec15 = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "platcas_real_dec15",0,1,0);
      _platcas_real_dec15_f = _validator._integerValue;
      _platcas_real_dec15_ok = _validator._attributeOK;
      _oblcas_real_bonif = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcas_real_bonif",0,1,0);
      _oblcas_real_bonif_f = _validator._integerValue;
      _oblcas_real_bonif_ok = _validator._attributeOK;
      _oblcas_real_deplata = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcas_real_deplata",0,1,0);
      _oblcas_real_deplata_f = _validator._integerValue;
      _oblcas_real_deplata_ok = _validator._attributeOK;
      _oblcas_real_derecuperat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcas_real_derecuperat",0,1,0);
      _oblcas_real_derecuperat_f = _validator._integerValue;
      _oblcas_real_derecuperat_ok = _validator._attributeOK;
      _oblcass_real_bonif_martie = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcass_real_bonif_martie",0,1,0);
      _oblcass_real_bonif_martie_f = _validator._integerValue;
      _oblcass_real_bonif_martie_ok = _validator._attributeOK;
      _platcass_real_dec15 = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "platcass_real_dec15",0,1,0);
      _platcass_real_dec15_f = _validator._integerValue;
      _platcass_real_dec15_ok = _validator._attributeOK;
      _oblcass_real_bonif = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcass_real_bonif",0,1,0);
      _oblcass_real_bonif_f = _validator._integerValue;
      _oblcass_real_bonif_ok = _validator._attributeOK;
      _oblcass_real_deplata = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcass_real_deplata",0,1,0);
      _oblcass_real_deplata_f = _validator._integerValue;
      _oblcass_real_deplata_ok = _validator._attributeOK;
      _oblcass_real_derecuperat = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "oblcass_real_derecuperat",0,1,0);
      _oblcass_real_derecuperat_f = _validator._integerValue;
      _oblcass_real_derecuperat_ok = _validator._attributeOK;
      endValidation ( intIdentifier);
   }
   /**
    * Runs the cross-field rules over the values read by checkTag. A failing rule adds one error
    * under its rule code and checking goes on, so one call can report several errors. Comparisons
    * are exact equality on long values, and sumaCalculata is reused, so each rule recomputes it
    * before comparing.
    */
   public void aggregation( int intIdentifier )
   {
      // The cast throws ClassCastException if the parent is not a D212.
      D212  d212Obj = (D212) _parent;
      // Marks the block as present on the parent by assigning 1, not by incrementing, so repeated
      // calls leave the value at 1.
      d212Obj.nr_d212_oblig_real =1L;
      // When the parent's _d_rec_f is 1, _rectif1_f must be nonzero; any other _d_rec_f value
      // skips this check.
      if (
         (d212Obj._d_rec_f == 1) && (d212Obj._rectif1_f == 0)
      ){
         _validator.addError(1,"Rectif", "",_validator.fillParams("Pentru declaratie rectificativa trebuie"
             + " selectata bifa de rectificativa a capitolului 1 ( rectif1)", new Object[]{} ));
      }

// R25: cas_datorat must equal cas_baza times 0.25, rounded half up by Math.round. For example,
// cas_baza 1002 gives 250.5, so 251 is expected. The rule runs only when cas_datorat has a raw
// string; cas_baza is used through its _f value either way.
long sumaCalculata = Math.round((_cas_baza_f*0.25));
if ( (_cas_datorat!=null) && (_cas_datorat_f !=  sumaCalculata))
{
    _validator.addError(1,"R25", "",_validator.fillParams("cas_datorat (@0@) diferit de suma calculata (@1@)",
        new Object[]{ Long.toString(_cas_datorat_f), Long.toString(sumaCalculata)}));
}

// R33: cass_total_ven must equal the plain sum of the seven cass_ven values. For example, 1000 + 0
// + 200 + 0 + 0 + 0 + 50 gives 1250.
sumaCalculata = _cass_ven_indp_f + _cass_ven_dpi_f + _cass_ven_asc_f + _cass_ven_cfb_f + _cass_ven_inv_f + _cass_ven_asp_f + _cass_ven_alt_f;
if ( (_cass_total_ven!=null) && (_cass_total_ven_f !=  sumaCalculata))
{
    _validator.addError(1,"R33", "",_validator.fillParams("cass_total_ven (@0@) diferit de suma calculata (@1@)",
            new Object[]{ Long.toString(_cass_total_ven_f), Long.toString(sumaCalculata)}));
}

// R34: the bounds are inclusive, so 950 and 22800 pass and 949 or 22801 fail. The rule is skipped
// when cass_baza has no raw string.
if ((_cass_baza!=null) && ((_cass_baza_f <950) || (_cass_baza_f >22800)) ) {
    _validator.addError(1,"R34", "",_validator.fillParams("cass_baza (@0@) trebuie sa fie in tervalul 950 <=cass_baza <=22800 ",new Object[]{ Long.toString(_cass_baza_f)}));
}

// R35: cass_datorat must be cass_baza times 0.1, rounded. For example, 22800 gives 2280 and 950
// gives 95.
sumaCalculata = Math.round((_cass_baza_f*0.1));
if ( (_cass_datorat!=null) && (_cass_datorat_f !=  sumaCalculata))
{
    _validator.addError(1,"R35", "",_validator.fillParams("cass_datorat (@0@) diferit de suma calculata (@1@)",
            new Object[]{ Long.toString(_cass_datorat_f), Long.toString(sumaCalculata)}));
}

// R42: oblimpoz_real_bonif_martie must be 5 percent of oblimpoz_real_total, rounded half up. A
// total of 1010 gives 50.5, so 51 is expected.
sumaCalculata = Math.round((_oblimpoz_real_total_f*0.05));
if ( (_oblimpoz_real_bonif_martie!=null) && (_oblimpoz_real_bonif_martie_f !=  sumaCalculata))
{
    _validator.addError(1,"R42", "",_validator.fillParams("oblimpoz_real_bonif_martie este oblimpoz_real_total *5/100 (@1@)",
            new Object[]{ Long.toString(_oblimpoz_real_bonif_martie_f), Long.toString(sumaCalculata)}));
}

// R45 runs only when oblimpoz_real_deplata is positive. The expected value is oblimpoz_real_total
// minus oblimpoz_real_bonif_martie, platimpoz_real_dec15 and oblimpoz_real_bonif; for example,
// 1000 - 50 - 200 - 0 = 750.
if ( _oblimpoz_real_deplata_f>0)
{
    sumaCalculata = _oblimpoz_real_total_f - _oblimpoz_real_bonif_martie_f - _platimpoz_real_dec15_f - _oblimpoz_real_bonif_f;
    // If the computed amount is zero or negative, no R45 error is raised even though
    // oblimpoz_real_deplata is positive. A null raw deplata string also skips the comparison.
    if ( (_oblimpoz_real_deplata!=null) && (sumaCalculata > 0) && (_oblimpoz_real_deplata_f !=  sumaCalculata))
    {
        _validator.addError(1,"R45", "",_validator.fillParams("oblimpoz_real_deplata (@0@) diferit de suma calculata (@1@)",
            new Object[]{ Long.toString(_oblimpoz_real_deplata_f), Long.toString(sumaCalculata)}));
    }
}


// R45.1: a positive oblimpoz_real_derecuperat requires oblimpoz_real_deplata to be exactly zero,
// so a negative deplata triggers it as well.
if ( _oblimpoz_real_derecuperat_f>0) {
    if (_oblimpoz_real_deplata_f != 0) {
        _validator.addError(1,"R45.1", "",_validator.fillParams("daca oblimpoz_real_derecuperat (@0@) >0 atunci oblimpoz_real_deplata trebuie sa fie 0", new Object[]{Long.toString(_oblimpoz_real_derecuperat_f)}));
    }
}

// R46 mirrors R45 with the sign reversed: the expected refund is the payments and bonuses minus
// the total. For example, -1000 + 50 + 1200 + 0 = 250. A result of zero or less skips the
// comparison.
if ( _oblimpoz_real_derecuperat_f>0){

    sumaCalculata = -_oblimpoz_real_total_f + _oblimpoz_real_bonif_martie_f + _platimpoz_real_dec15_f + _oblimpoz_real_bonif_f;
    if ( (_oblimpoz_real_derecuperat!=null) && (sumaCalculata > 0) && (_oblimpoz_real_derecuperat_f!=  sumaCalculata))
    {
        _validator.addError(1,"R46", "",_validator.fillParams("oblimpoz_real_derecuperat  (@0@) diferit de suma calculata (@1@)",
                new Object[]{ Long.toString(_oblimpoz_real_derecuperat_f), Long.toString(sumaCalculata)}));
    }

}

// R46.1 is the converse of R45.1. When both deplata and derecuperat are positive, both R45.1 and
// R46.1 are reported.
if ( _oblimpoz_real_deplata_f>0){

    if (_oblimpoz_real_derecuperat_f != 0){
        _validator.addError(1,"R46.1", "",_validator.fillParams("daca oblimpoz_real_deplata (@0@) >0 atunci oblimpoz_real_derecuperat trebuie sa fie 0", new Object[]{ Long.toString(_oblimpoz_real_deplata_f)}));

    }
}

// R47: the CAS bonus is computed from the declared cas_datorat, not from cas_baza. For example,
// cas_datorat 6000 gives 300. The rule is skipped when oblcas_real_bonif_martie has no raw string.
sumaCalculata = Math.round((_cas_datorat_f*0.05));
if ( (_oblcas_real_bonif_martie!=null) && (_oblcas_real_bonif_martie_f !=  sumaCalculata))
{
    _validator.addError(1,"R47", "",_validator.fillParams("oblcas_real_bonif_martie (@0@) >=0 atunci oblcas_real_bonif_martie este cas_datorat*5/100 (@1@)",
        new Object[]{ Long.toString(_oblcas_real_bonif_martie_f), Long.toString(sumaCalculata)}));
}

// R50 follows the R45 scheme but starts from cas_datorat; for example, 6000 - 300 - 5000 - 0 =
// 700. The comparison runs only when oblcas_real_deplata is positive, the computed value is
// positive and the raw deplata string is present.
if ( _oblcas_real_deplata_f>0){
    sumaCalculata = _cas_datorat_f - _oblcas_real_bonif_martie_f - _platcas_real_dec15_f - _oblcas_real_bonif_f;
    if ( (_oblcas_real_deplata!=null) && (sumaCalculata > 0) && (_oblcas_real_deplata_f !=  sumaCalculata))
    {
        _validator.addError(1,"R50", "",_validator.fillParams("oblcas_real_deplata  (@0@) diferit de suma calculata (@1@)",
            new Object[]{ Long.toString(_oblcas_real_deplata_f), Long.toString(sumaCalculata)}));
    }
}

// R50.1 fires when oblcas_real_derecuperat is positive and oblcas_real_deplata is nonzero. The
// message is filled with the deplata value.
if ( _oblcas_real_derecuperat_f>0){
    if ( _oblcas_real_deplata_f !=0){
        _validator.addError(1,"R50.1", "",_validator.fillParams("daca oblcas_real_deplata (@0@) >0 atunci oblcas_real_derecuperat trebuie sa fie 0", new Object[]{ Long.toString(_oblcas_real_deplata_f)}));
    }
}
// R51: the expected refund is the CAS payments and bonuses minus cas_datorat; for example, -6000 +
// 300 + 6500 + 0 = 800. A result of zero or less skips the comparison.
if ( _oblcas_real_derecuperat_f>0){
    sumaCalculata = -_cas_datorat_f + _oblcas_real_bonif_martie_f + _platcas_real_dec15_f + _oblcas_real_bonif_f;
    if ( (_oblcas_real_derecuperat!=null) && (sumaCalculata > 0) && (_oblcas_real_derecuperat_f !=  sumaCalculata))
    {
        _validator.addError(1,"R51", "",_validator.fillParams("oblcas_real_derecuperat  (@0@) diferit de suma calculata (@1@)",
            new Object[]{ Long.toString(_oblcas_real_derecuperat_f), Long.toString(sumaCalculata)}));
    }
}

// R51.1: a positive oblcas_real_deplata with any nonzero oblcas_real_derecuperat is an error. When
// both are positive, R50.1 and R51.1 are both reported.
if ( _oblcas_real_deplata_f>0){
    if (_oblcas_real_derecuperat_f != 0){
        _validator.addError(1,"R51.1", "",_validator.fillParams("daca oblcas_real_deplata (@0@) >0 atunci oblcas_real_derecuperat trebuie sa fie 0", new Object[]{ Long.toString(_oblcas_real_deplata_f)}));

    }
}
    // R52: oblcass_real_bonif_martie must be cass_datorat times 0.05, rounded. For example,
    // cass_datorat 2280 gives 114.
    sumaCalculata = Math.round((_cass_datorat_f *0.05));
    if ( (_oblcass_real_bonif_martie!=null) && (_oblcass_real_bonif_martie_f !=  sumaCalculata))
    {
        _validator.addError(1,"R52", "",_validator.fillParams("oblcass_real_bonif_martie (@0@) >=0 atunci oblcass_real_bonif_martie este cass_datorat*5/100 (@1@)",
            new Object[]{ Long.toString(_oblcass_real_bonif_martie_f), Long.toString(sumaCalculata)}));
    }

    // R55: the expected value is cass_datorat minus oblcass_real_bonif_martie, platcass_real_dec15
    // and oblcass_real_bonif; for example, 2280 - 114 - 1000 - 0 = 1166. The comparison is skipped
    // unless both the declared deplata and the computed value are positive.
    if ( _oblcass_real_deplata_f>0){
        sumaCalculata = _cass_datorat_f - _oblcass_real_bonif_martie_f - _platcass_real_dec15_f - _oblcass_real_bonif_f;
        if ( (_oblcass_real_deplata!=null) && (sumaCalculata > 0) && (_oblcass_real_deplata_f !=  sumaCalculata))
        {
            _validator.addError(1,"R55", "",_validator.fillParams("oblcass_real_deplata  (@0@) diferit de suma calculata (@1@)",
                new Object[]{ Long.toString(_oblcass_real_deplata_f), Long.toString(sumaCalculata)}));
        }
    }

    // R55.1: a positive oblcass_real_deplata requires oblcass_real_derecuperat to be zero, and a
    // negative derecuperat also triggers it.
    if ( _oblcass_real_deplata_f>0){
        if ( _oblcass_real_derecuperat_f !=0){
            _validator.addError(1,"R55.1", "",_validator.fillParams("daca oblcass_real_deplata (@0@) >0 atunci oblcass_real_derecuperat trebuie sa fie 0", new Object[]{ Long.toString(_oblcass_real_deplata_f)}));

        }
    }
    // R56: the expected refund is the CASS payments and bonuses minus cass_datorat; for example,
    // -2280 + 114 + 2500 + 0 = 334. It is compared only when that result is positive.
    if ( _oblcass_real_derecuperat_f>0){
        sumaCalculata = -_cass_datorat_f + _oblcass_real_bonif_martie_f + _platcass_real_dec15_f + _oblcass_real_bonif_f;
        if ( (_oblcass_real_derecuperat!=null) && (sumaCalculata > 0) && (_oblcass_real_derecuperat_f !=  sumaCalculata))
        {
            _validator.addError(1,"R56", "",_validator.fillParams("oblcass_real_derecuperat (@0@) diferit de suma calculata (@1@)",
                new Object[]{ Long.toString(_oblcass_real_derecuperat_f), Long.toString(sumaCalculata)}));
        }
    }

    // R56.1 tests the same condition as R55.1, so a positive deplata with a nonzero derecuperat
    // yields both codes.
    if ( _oblcass_real_deplata_f>0){
        if (_oblcass_real_derecuperat_f !=0){
            _validator.addError(1,"R56.1", "",_validator.fillParams("daca oblcass_real_deplata (@0@) >0 atunci oblcass_real_derecuperat trebuie sa fie 0", new Object[]{ Long.toString(_oblcass_real_deplata_f)}));

        }
    }
   }
   /**
    * Puts every attribute triple back to null, 0 and false without touching the parent or the
    * validator. If aggregation ran on this state, each null-guarded rule would be skipped and
    * every amount used in arithmetic would count as zero.
    */
   public void initialization( )
   {
      _cas_total_ven= null;
      _cas_total_ven_f = 0L;
      _cas_total_ven_ok = false;
      _cas_baza= null;
      _cas_baza_f = 0L;
      _cas_baza_ok = false;
      _cas_datorat= null;
      _cas_datorat_f = 0L;
      _cas_datorat_ok = false;
      _cass_ven_indp= null;
      _cass_ven_indp_f = 0L;
      _cass_ven_indp_ok = false;
      _cass_ven_dpi= null;
      _cass_ven_dpi_f = 0L;
      _cass_ven_dpi_ok = false;
      _cass_ven_asc= null;
      _cass_ven_asc_f = 0L;
      _cass_ven_asc_ok = false;
      _cass_ven_cfb= null;
      _cass_ven_cfb_f = 0L;
      _cass_ven_cfb_ok = false;
      _cass_ven_inv= null;
      _cass_ven_inv_f = 0L;
      _cass_ven_inv_ok = false;
      _cass_ven_asp= null;
      _cass_ven_asp_f = 0L;
      _cass_ven_asp_ok = false;
      _cass_ven_alt= null;
      _cass_ven_alt_f = 0L;
      _cass_ven_alt_ok = false;
      _cass_total_ven= null;
      _cass_total_ven_f = 0L;
      _cass_total_ven_ok = false;
      _cass_baza= null;
      _cass_baza_f = 0L;
      _cass_baza_ok = false;
      _cass_datorat= null;
      _cass_datorat_f = 0L;
      _cass_datorat_ok = false;
      _real_venit_net= null;
      _real_venit_net_f = 0L;
      _real_venit_net_ok = false;
      _real_cas= null;
      _real_cas_f = 0L;
      _real_cas_ok = false;
      _real_venit_net_impozabil= null;
      _real_venit_net_impozabil_f = 0L;
      _real_venit_net_impozabil_ok = false;
      _real_venit_net_redus= null;
      _real_venit_net_redus_f = 0L;
      _real_venit_net_redus_ok = false;
      _real_impozit_datorat= null;
      _real_impozit_datorat_f = 0L;
      _real_impozit_datorat_ok = false;
      _oblimpoz_real_total= null;
      _oblimpoz_real_total_f = 0L;
      _oblimpoz_real_total_ok = false;
      _oblimpoz_real_bonif_martie= null;
      _oblimpoz_real_bonif_martie_f = 0L;
      _oblimpoz_real_bonif_martie_ok = false;
      _platimpoz_real_dec15= null;
      _platimpoz_real_dec15_f = 0L;
      _platimpoz_real_dec15_ok = false;
      _oblimpoz_real_bonif= null;
      _oblimpoz_real_bonif_f = 0L;
      _oblimpoz_real_bonif_ok = false;
      _oblimpoz_real_deplata= null;
      _oblimpoz_real_deplata_f = 0L;
      _oblimpoz_real_deplata_ok = false;
      _oblimpoz_real_derecuperat= null;
      _oblimpoz_real_derecuperat_f = 0L;
      _oblimpoz_real_derecuperat_ok = false;
      _oblcas_real_bonif_martie= null;
      _oblcas_real_bonif_martie_f = 0L;
      _oblcas_real_bonif_martie_ok = false;
      _platcas_real_dec15= null;
      _platcas_real_dec15_f = 0L;
      _platcas_real_dec15_ok = false;
      _oblcas_real_bonif= null;
      _oblcas_real_bonif_f = 0L;
      _oblcas_real_bonif_ok = false;
      _oblcas_real_deplata= null;
      _oblcas_real_deplata_f = 0L;
      _oblcas_real_deplata_ok = false;
      _oblcas_real_derecuperat= null;
      _oblcas_real_derecuperat_f = 0L;
      _oblcas_real_derecuperat_ok = false;
      _oblcass_real_bonif_martie= null;
      _oblcass_real_bonif_martie_f = 0L;
      _oblcass_real_bonif_martie_ok = false;
      _platcass_real_dec15= null;
      _platcass_real_dec15_f = 0L;
      _platcass_real_dec15_ok = false;
      _oblcass_real_bonif= null;
      _oblcass_real_bonif_f = 0L;
      _oblcass_real_bonif_ok = false;
      _oblcass_real_deplata= null;
      _oblcass_real_deplata_f = 0L;
      _oblcass_real_deplata_ok = false;
      _oblcass_real_derecuperat= null;
      _oblcass_real_derecuperat_f = 0L;
      _oblcass_real_derecuperat_ok = false;
   }
}
