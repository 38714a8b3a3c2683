/*
 * Validates one header record of a declaration and checks it against totals held elsewhere in the
 * validator. checkTag reads the attributes through the validator in a fixed order; for each it
 * keeps the raw string, the parsed number (_f) where there is one, and a flag (_ok). aggregation
 * reads those values, the validator's chapter objects and this class's working totals, and reports
 * each broken rule through addError under a rule code. initialization empties the sets and resets
 * every field and working total to null, zero or false, so nothing carries over from one
 * declaration to the next. aggregation relies on checkTag having already filled the fields for the
 * same instance.
 */
package norlavan.v2;

import dec.DECConst;

import java.util.Set;
import java.util.TreeSet;

public class D212 extends DataObjectRoot
  {
  /**
   * TreeSet keeps entries sorted and free of duplicates; in this class the six sets are only
   * emptied, in initialization.
   */
  Set<String> _listaUnicitateBifaDestinatie = new TreeSet<String> ();
  Set<String> _listaPerechiCategVenit = new TreeSet<String> ();
  Set<String> _listaPerechiNormaCategVenit = new TreeSet<String> ();
  Set<String> _listaPerechiEstrCategVenit = new TreeSet<String> ();
  Set<String> _listaPerechiEstnCategVenit = new TreeSet<String> ();
  Set<String> _listaPerechiEstanUnicitate = new TreeSet<String> ();

  //local variable for data in section: d212

    //item: luna_r 
  String _luna_r;
  /**
   * Parsed numeric value, copied from _validator._integerValue right after the read; it stays 0
   * when initialization has run and checkTag has not reached this item.
   */
  long _luna_r_f;
  /**
   * Copied from _validator._attributeOK right after the read, the same way as each other _ok flag
   * in this class.
   */
  boolean _luna_r_ok;

    //item: an_r 
  String _an_r;
  long _an_r_f;
  boolean _an_r_ok;

    //item: rectif1 
  String _rectif1;
  long _rectif1_f;
  boolean _rectif1_ok;

    //item: rectif2 
  String _rectif2;
  long _rectif2_f;
  boolean _rectif2_ok;

    //item: d_rec 
  String _d_rec;
  long _d_rec_f;
  boolean _d_rec_ok;

    //item: nume_c 
  String _nume_c;
  boolean _nume_c_ok;

    //item: adresa_c 
  String _adresa_c;
  boolean _adresa_c_ok;

    //item: telefon_c 
  String _telefon_c;
  boolean _telefon_c_ok;

    //item: fax_c 
  String _fax_c;
  boolean _fax_c_ok;

    //item: email_c 
  String _email_c;
  boolean _email_c_ok;

    //item: cif 
  String _cif;
  long _cif_f;
  boolean _cif_ok;

    //item: totalPlata_A 
  String _totalPlata_A;
  long _totalPlata_A_f;
  boolean _totalPlata_A_ok;

    //item: nerezident 
  String _nerezident;
  long _nerezident_f;
  boolean _nerezident_ok;

    //item: stat_rezidenta 
  String _stat_rezidenta;
  boolean _stat_rezidenta_ok;

    //item: cif_str 
  String _cif_str;
  boolean _cif_str_ok;

    //item: cont_bancar 
  String _cont_bancar;
  boolean _cont_bancar_ok;

    //item: den_i 
  String _den_i;
  boolean _den_i_ok;

    //item: cif_i 
  String _cif_i;
  long _cif_i_f;
  boolean _cif_i_ok;

    //item: adresa_i 
  String _adresa_i;
  boolean _adresa_i_ok;

    //item: telefon_i 
  String _telefon_i;
  boolean _telefon_i_ok;

    //item: fax_i 
  String _fax_i;
  boolean _fax_i_ok;

    //item: email_i 
  String _email_i;
  boolean _email_i_ok;

  //local working variable for section: d212

  long val;
  /**
   * Chapter counters; the Rdec rule adds all nine of them, and a sum of zero on a non-rectifying
   * declaration means the declaration has no data.
   */
  long nr_cap11;
  long nr_cap12;
  long nr_cap14;
  long nr_cap15;
  long nr_cap21;
  long nr_cap22;
  long nr_cap23;
  /**
   * Together with nr_cap11..nr_cap23, this counter and the next one make up the nine terms of the
   * Rdec sum.
   */
  long nr_d212_oblig_real;
  long nr_d212_oblig_est;

  /**
   * Rule Rcap11 is reported when this is greater than 1, so a value of 1 passes.
   */
  long is1012;
  /**
   * Expected value of real_venit_net in rule R36.
   */
  long venit_recalculat;
  /**
   * impozit11, real_impozit, joc_impozit and str_dif_impozit_datorat are four of the five terms of
   * the R41 total.
   */
  long	impozit11;
  long real_impozit;
  long joc_impozit;
  long str_dif_impozit_datorat;
  /**
   * These two, plus estan_tot_impozit_anual, make up the R67 total.
   */
  long estr_impozit_venit;
  long estn_impozit;
  /**
   * Only reset to null in initialization.
   */
  String listaBifa;


  ////////////////////////////////////////////////////////////////////////////
    // defines the internal (hidden elements) IDs

  public static final int ID_INT_D212 	= 0;
  /**
   * Passed to the base constructor, so _attribFullList gets one slot, at index ID_INT_D212 (0).
   */
  public static final int TAG_COUNT	  = 1;
  ////////////////////////////////////////////////////////////////////////////
  public D212(ValidatorImpl v, DataObjectRoot parent)
  {
    // One slot per instance ID; TAG_COUNT is 1, so only _instID 0 is valid for startValidation and
    // endValidation.
    super(v, parent, TAG_COUNT);
    
  }


  ////////////////////////////////////////////////////////////////////////////
  public void checkTag(int _instID)
  {

    // Loads the attribute list stored for this instance into the validator before any attribute is
    // read.
    startValidation(_instID);

      //get item[1] type: Integer
    _luna_r =_validator.nextAttributeInInterval(12L, 12L, "luna_r", 0, 1, 1);
    // _integerValue is a single validator field that the next read can change, so each value is
    // copied right after its own call.
    _luna_r_f=_validator._integerValue;
    _luna_r_ok=_validator._attributeOK;

      //get item[2] type: Integer
    _an_r =_validator.nextAttributeInInterval(2020L, 2100L, "an_r", 0, 1, 1);
    _an_r_f=_validator._integerValue;
    _an_r_ok=_validator._attributeOK;

  
    // In extract mode only luna_r and an_r are read; the remaining fields keep their
    // initialization values, and endValidation is skipped, so the stored attribute list for this
    // instance is not updated.
    if (_validator._extractValuesFlag==1)	// during extract , let's exit from validation (extract of raw data)
  	return;

    
      //get item[3] type: Integer
    _rectif1 =_validator.nextAttributeInInterval(0L, 1L, "rectif1", 0, 1, 1);
    _rectif1_f=_validator._integerValue;
    _rectif1_ok=_validator._attributeOK;

      //get item[4] type: Integer
    _rectif2 =_validator.nextAttributeInInterval(0L, 1L, "rectif2", 0, 1, 1);
    _rectif2_f=_validator._integerValue;
    _rectif2_ok=_validator._attributeOK;

      //get item[5] type: Integer
    _d_rec =_validator.nextAttributeInInterval(0L, 1L, "d_rec", 0, 1, 1);
    _d_rec_f=_validator._integerValue;
    _d_rec_ok=_validator._attributeOK;

  
      //get item[6] type: String
    _nume_c =_validator.nextAttribute("nume_c", 250, 4, 1);
    _nume_c_ok=_validator._attributeOK;

      //get item[7] type: String
    _adresa_c =_validator.nextAttribute("adresa_c", 200, 4, 1);
    _adresa_c_ok=_validator._attributeOK;

      //get item[8] type: String
    _telefon_c =_validator.nextAttribute("telefon_c", 15, 4, 0);
    _telefon_c_ok=_validator._attributeOK;

      //get item[9] type: String
    _fax_c =_validator.nextAttribute("fax_c", 15, 4, 0);
    _fax_c_ok=_validator._attributeOK;

      //get item[10] type: String
    _email_c =_validator.nextAttributeEmail("email_c", 200, 0);
    _email_c_ok=_validator._attributeOK;

      //get item[11] type: Integer
    _cif =_validator.nextAttributeAsNif("cif", 1);
    _cif_f=_validator._integerValue;
    _cif_ok=_validator._attributeOK;

      //get item[12] type: Integer
    _totalPlata_A =_validator.nextAttributeInInterval(DECConst.M_LONG_16, DECConst.LONG_16, "totalPlata_A", 0, 1, 1);
    _totalPlata_A_f=_validator._integerValue;
    _totalPlata_A_ok=_validator._attributeOK;

      //get item[13] type: Integer
    _nerezident =_validator.nextAttributeInInterval(0L, 1L, "nerezident", 0, 1, 1);
    _nerezident_f=_validator._integerValue;
    _nerezident_ok=_validator._attributeOK;

      //get item[14] type: List
    _stat_rezidenta =_validator.nextAttributeInList(_params._nomenclatorTari, "stat_rezidenta", 256, 4, 0);
    _stat_rezidenta_ok=_validator._attributeOK;

      //get item[15] type: String
    _cif_str =_validator.nextAttribute("cif_str", 50, 4, 0);
    _cif_str_ok=_validator._attributeOK;

      //get item[16] type: String
    _cont_bancar =_validator.nextAttribute("cont_bancar", 24, 4, 0);
    _cont_bancar_ok=_validator._attributeOK;

      //get item[17] type: String
    _den_i =_validator.nextAttribute("den_i", 60, 4, 0);
    _den_i_ok=_validator._attributeOK;

      //get item[18] type: Integer
    _cif_i =_validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_13, "cif_i", 0, 1, 0);
    _cif_i_f=_validator._integerValue;
    _cif_i_ok=_validator._attributeOK;

      //get item[19] type: String
    _adresa_i =_validator.nextAttribute("adresa_i", 200, 4, 0);
    _adresa_i_ok=_validator._attributeOK;

      //get item[20] type: String
    _telefon_i =_validator.nextAttribute("telefon_i", 15, 4, 0);
    _telefon_i_ok=_validator._attributeOK;

      //get item[21] type: String
    _fax_i =_validator.nextAttribute("fax_i", 15, 4, 0);
    _fax_i_ok=_validator._attributeOK;

      //get item[22] type: String
    _email_i =_validator.nextAttribute("email_i", 200, 4, 0);
    _email_i_ok=_validator._attributeOK;

  // Stores the attribute list produced by this pass back under _instID when the validator returns
  // one.
  endValidation(_instID);
  }


  ////////////////////////////////////////////////////////////////////////////
  public void aggregation(int _instID)
  {
  int i;
  // Taken before the count is checked; it is only dereferenced inside the _cntCap11>0 branch, and
  // only entry 0 is examined.
  Cap11 act_cap11 = _validator._cap11[0];

  Oblig_realizat  act_oblig_realizat = _validator._oblig_realizat;
  Oblig_estimat act_oblig_estimat = _validator._oblig_estimat;

//***************************************************
//*** Verificare R36-R41 *****
//***************************************************
  if (_validator._existsOblig_realizat==true)
  {

  if (_validator._cntCap11>0)
    {
     // Rules R36 to R40 run only when the first cap11 entry has det_ven_net 1 and income category
     // 1016 or 1003.
     if ( act_cap11._det_ven_net_f==1 && (act_cap11._categ_venit_f==1016 || act_cap11._categ_venit_f==1003) )
       {
        // R36 is skipped when real_venit_net is absent; otherwise it must equal the working total
        // venit_recalculat.
        if (act_oblig_realizat._real_venit_net!=null)
         if (act_oblig_realizat._real_venit_net_f!=venit_recalculat)   
            _validator.addError(1 ,"R36", "", 
                               _validator.fillParams(
                               "Daca det_ven_net=1 si categ_venit 1016 sau 1003 si real_venit_net este completat, atunci real_venit_net (@0@) trebuie sa fie egal cu suma venit_recalculat (@1@)",
                               new Object[] {Long.toString(act_oblig_realizat._real_venit_net_f),Long.toString(venit_recalculat)}
                                                )
                             );

       if (act_oblig_realizat._real_cas==null)
	        _validator.addError(1 ,"R37", "", 
                               _validator.fillParams(
                               "Daca det_ven_net=1 si categ_venit 1016 sau 1003, atunci real_cas trebuie completat",
                               new Object[] {}
                                                )
                             );                

       // Net income minus contribution, e.g. 5000 - 1000 = 4000; real_venit_net_impozabil, if
       // given, must then be 4000, and a result of 0 or less skips R38.
       val = act_oblig_realizat._real_venit_net_f-act_oblig_realizat._real_cas_f;
        if (val>0)
         if (act_oblig_realizat._real_venit_net_impozabil!=null)
          if (act_oblig_realizat._real_venit_net_impozabil_f!=val)
    	        _validator.addError(1 ,"R38", "", 
                               _validator.fillParams(
                               "Daca real_venit_net - real_cas>0 atunci real_venit_net_impozabil (@0@) =  real_venit_net - real_cas (@1@)",
                               new Object[] {Long.toString(act_oblig_realizat._real_venit_net_impozabil_f),Long.toString(val)}
                                                )
                             );

      // R39 applies only when the cap11 entry has exempt days and a reduced income is given; the
      // reduced income may not exceed the taxable income.
      if (act_cap11._nr_zile_scutite!=null)
     	   if (act_oblig_realizat._real_venit_net_redus!=null)
        	   if (act_oblig_realizat._real_venit_net_redus_f>act_oblig_realizat._real_venit_net_impozabil_f)
    	          _validator.addError(1 ,"R39", "", 
                               _validator.fillParams(
                               "real_venit_net_redus (@0@) trebuie sa fie <= real_venit_net_impozabil (@1@)",
                               new Object[] {Long.toString(act_oblig_realizat._real_venit_net_redus_f),Long.toString(act_oblig_realizat._real_venit_net_impozabil_f)}
                                                )
                             );
      // Nothing below runs without real_impozit_datorat; the else further down pairs with the
      // nearer test on real_venit_net_redus, so R40 uses the reduced income when it is present and
      // R40.1 uses the taxable income when it is not.
      if (act_oblig_realizat._real_impozit_datorat!=null)
          
        if (act_oblig_realizat._real_venit_net_redus!=null)
          { 
           // 10% rounded to the nearest unit, e.g. 12345 * 0.1 = 1234.5, which Math.round turns
           // into 1235.
           val = Math.round((0.1)*act_oblig_realizat._real_venit_net_redus_f);
           
           if (act_oblig_realizat._real_impozit_datorat_f != val)
    	        _validator.addError(1 ,"R40", "", 
                               _validator.fillParams(
                               "real_venit_net_redus (@0@) <>0 atunci real_impozit_datorat este real_venit_net_redus*10/100 (@1@)",
                               new Object[] {Long.toString(act_oblig_realizat._real_venit_net_redus_f),Long.toString(val)}
                                                )
                             );
          }  
       else
       {
           // Same 10% rounding, applied to taxable income, e.g. 4000 gives 400.
           val = Math.round((0.1)*act_oblig_realizat._real_venit_net_impozabil_f);

           if (act_oblig_realizat._real_impozit_datorat_f != val)
    	        _validator.addError(1 ,"R40.1", "", 
                               _validator.fillParams(
                               "real_venit_net_redus null atunci real_impozit_datorat este real_venit_net_impozabil*10/100 (@1@)",
                               new Object[] {Long.toString(act_oblig_realizat._real_venit_net_redus_f),Long.toString(val)}
                                                )
                             );
       }  
     }      
   }
/*
R41=oblimpoz_real_total=impozit11+real_impozit+joc_impozit+str_dif_impozit_datorat+real_impozit_datorat   
*/
  val=impozit11+real_impozit+joc_impozit+str_dif_impozit_datorat+act_oblig_realizat._real_impozit_datorat_f;
  // R41 runs whenever a realised-obligation block exists, even with no cap11 entry; e.g. 100 + 200
  // + 0 + 50 + 300 = 650 must match oblimpoz_real_total, and the check is skipped if that total is
  // absent.
  if ( act_oblig_realizat._oblimpoz_real_total!=null)
       if ( act_oblig_realizat._oblimpoz_real_total_f!=val)
       {
          _validator.addError(1 ,"R41", "", 
                               _validator.fillParams(
                               "oblimpoz_real_total  (@0@) diferit de suma calculata (@1@)",
                               new Object[] {Long.toString(act_oblig_realizat._oblimpoz_real_total_f),Long.toString(val)}
                                                )
                             ); 
       }

  } //end if
   
//***************************************************
//*** Verificare R67 *****
//***************************************************

 if (_validator._existsOblig_estimat==true)
 {

  // Expected estimated total, e.g. 300 + 200 + 500 = 1000, compared with oblimpoz_est_total only
  // when that field is present.
  val = estr_impozit_venit + estn_impozit + act_oblig_estimat._estan_tot_impozit_anual_f;
  if (act_oblig_estimat._oblimpoz_est_total!=null)
  {
   if (act_oblig_estimat._oblimpoz_est_total_f!=val)
  {
    _validator.addError(1 ,"R67", "", 
                               _validator.fillParams(
                               "oblimpoz_est_total  (@0@) diferit de suma calculata (@1@)",
                               new Object[] {Long.toString(act_oblig_estimat._oblimpoz_est_total_f),Long.toString(val)}
                                                )
                             );   
  }
 }

  
}
 //*****************************************************************************************  
 if (_validator._existsOblig_estimat==true)
  {
    
    // The check inside fires only when i is 0, so R75 is reported at most once, and only when
    // there is at least one cap23 entry.
    for (i=0;i<_validator._cntCap23;i++)
    {

     if (i == 0 && act_oblig_estimat._estan_tot_ven_impoz==null)
       _validator.addError(1 ,"R75", "", 
                               _validator.fillParams(
                               "Daca exista cap23 atunci estan_tot_ven_impoz este obligatoriu",
                               new Object[] {}
                                                )
                             ); 
    }

     long impozitCalculat = 0;

     // Computed even without cap23, but only used by R76, e.g. 999 * 0.1 = 99.9 rounds to 100.
     impozitCalculat = Math.round((0.1)*act_oblig_estimat._estan_tot_ven_impoz_f);
       

     // R76 needs at least one cap23 entry and a declared annual tax; the declared value must equal
     // impozitCalculat.
     if (_validator._cntCap23 > 0 && act_oblig_estimat._estan_tot_impozit_anual!=null)
       if (act_oblig_estimat._estan_tot_impozit_anual_f!=impozitCalculat)
          _validator.addError(1 ,"R76", "", 
                               _validator.fillParams(
                               "Daca exista cap23 atunci estan_tot_impozit_anual (@0@) diferit de suma calculata (@1@)",
                               new Object[] {Long.toString(act_oblig_estimat._estan_tot_impozit_anual_f),Long.toString(impozitCalculat)}
                                                )
                             );

  }   


  
 //****************************************************************************
 if ( is1012>1 )
   
          _validator.addError(1 ,"Rcap11", "", 
                               _validator.fillParams(
                               "categ_venit=1012 nu poate avea aparitii multiple in sectiunea cap11",
                               new Object[] {}
                                                )
                             );                
 //*************************************************************************************************
if (  _d_rec_f==0 && _rectif1_f+_rectif2_f >0  || _d_rec_f==1 && _rectif1_f+_rectif2_f==0)
          _validator.addError(1 ,"R5", "", 
                               _validator.fillParams(
                               "Pentru declaratie rectificativa trebuie selectata cel putin una dintre cele 2 bife de rectificative",
                               new Object[] {}
                                                )
                             );
 //*****************************************************************************************************************************
if (_cif != null && _cif.length()==13)
{
  // sum of the 13 digits of the fiscal code
  val = Integer.parseInt(_cif.substring(0,1)) +
        Integer.parseInt(_cif.substring(1,2)) +
        Integer.parseInt(_cif.substring(2,3)) +
        Integer.parseInt(_cif.substring(3,4)) +
        Integer.parseInt(_cif.substring(4,5)) +
        Integer.parseInt(_cif.substring(5,6)) +
        Integer.parseInt(_cif.substring(6,7)) +
        Integer.parseInt(_cif.substring(7,8)) +
        Integer.parseInt(_cif.substring(8,9)) +
        Integer.parseInt(_cif.substring(9,10))+
        Integer.parseInt(_cif.substring(10,11))+
        Integer.parseInt(_cif.substring(11,12))+
        Integer.parseInt(_cif.substring(12,13));
// val holds the sum of the 13 digits of _cif, e.g. "1234567890123" gives 1+2+…+9+0+1+2+3 = 51, and
// totalPlata_A must equal it; a cif of any other length skips R6.
if (_totalPlata_A_f!=val)

          _validator.addError(1 ,"R6", "", 
                               _validator.fillParams(
                               "totalPlata_A (@0@) diferit de suma calculata (@1@)",
                               new Object[] {Long.toString(_totalPlata_A_f),Long.toString(val)}
                                                )
                             );

}

// R7 rejects only names of 0 or 1 characters; two characters pass.
if (_nume_c!=null)
{
 
  if (_nume_c.length()<2) 
    _validator.addError(1 ,"R7", "", 
                          _validator.fillParams(
                               "Nume contribuabil trebuie sa aiba o lungime mai mare de 2 caractere",
                               new Object[] {}
                                 )
                             );
}

// R13 and R14 together make stat_rezidenta required when nerezident is 1 and forbidden when it is
// 0.
if (_nerezident_f==1 && (_stat_rezidenta==null) )
  _validator.addError(1 ,"R13", "", 
                          _validator.fillParams(
                               "Pentru nerezidenti statul de rezidenta este obligatoriu",
                               new Object[] {}
                                 )
                             );
if (_nerezident_f==0 && (_stat_rezidenta!=null) )
  _validator.addError(1 ,"R14", "", 
                          _validator.fillParams(
                               "Pentru persoanele care nu sunt nerezidente statul de rezidenta trebuie sa fie null",
                               new Object[] {}
                                 )
                             );


// Both directions of the foreign tax ID rule report under the same code R15: forbidden for
// residents and required for non-residents.
if (_nerezident_f==0 && (_cif_str!=null) )
  _validator.addError(1 ,"R15", "", 
                          _validator.fillParams(
                               "Pentru persoanele care nu sunt nerezidente CIF-ul din statul de rezidenta trebuie sa fie null",
                               new Object[] {}
                                 )
                             );

if (_nerezident_f==1 && (_cif_str==null) )
  _validator.addError(1 ,"R15", "", 
                          _validator.fillParams(
                               "Pentru persoanele care sunt nerezidente CIF-ul din statul de rezidenta este obligatoriu",
                               new Object[] {}
                                 )
                             );

// R16 applies only when an account is given; a negative result from checkIban counts as invalid.
if (_cont_bancar!=null)
 {
   if (_validator.checkIban(_cont_bancar)<0)
        _validator.addError(1 ,"R16", "",
              _validator.fillParams(
                    "cont IBAN = @0@ este incorect",
                    new Object[] {_cont_bancar}
                  )
            );


 }


 
  // Rdec is skipped for any rectifying declaration; otherwise all nine chapter counters being zero
  // means there is nothing to declare.
  if (_rectif1_f+_rectif2_f==0 && nr_cap11+nr_cap12+nr_cap14+nr_cap15+nr_cap21+nr_cap22+nr_cap23+nr_d212_oblig_est+nr_d212_oblig_real==0)
_validator.addError(1 ,"Rdec", "", 
                                    _validator.fillParams(
                               "declaratia nu contine date in niciun capitol",
                               new Object[] {}
                                                     )
                                  );  

    }//end-aggregation


  ////////////////////////////////////////////////////////////////////////////

  public void initialization()
  {
  // reset the collection before processing
   _listaUnicitateBifaDestinatie.clear();
   // Emptied here so that entries from an earlier declaration cannot count against this one.
   _listaPerechiCategVenit.clear();
   _listaPerechiNormaCategVenit.clear();
   _listaPerechiEstrCategVenit.clear();
   _listaPerechiEstnCategVenit.clear();
   _listaPerechiEstanUnicitate.clear();


  //local variable for data in section: d212

    //item: luna_r 
    _luna_r =null;
    // The string, number and flag for each item return to null, 0 and false, the state that
    // checkTag's extract-mode early return leaves in place.
    _luna_r_f=0;
    _luna_r_ok=false;

    //item: an_r 
    _an_r =null;
    _an_r_f=0;
    _an_r_ok=false;

    //item: rectif1 
    _rectif1 =null;
    _rectif1_f=0;
    _rectif1_ok=false;

    //item: rectif2 
    _rectif2 =null;
    _rectif2_f=0;
    _rectif2_ok=false;

    //item: d_rec 
    _d_rec =null;
    _d_rec_f=0;
    _d_rec_ok=false;

    //item: nume_c 
    _nume_c =null;
    _nume_c_ok=false;

    //item: adresa_c 
    _adresa_c =null;
    _adresa_c_ok=false;

    //item: telefon_c 
    _telefon_c =null;
    _telefon_c_ok=false;

    //item: fax_c 
    _fax_c =null;
    _fax_c_ok=false;

    //item: email_c 
    _email_c =null;
    _email_c_ok=false;

    //item: cif 
    _cif =null;
    _cif_f=0;
    _cif_ok=false;

    //item: totalPlata_A 
    _totalPlata_A =null;
    _totalPlata_A_f=0;
    _totalPlata_A_ok=false;

    //item: nerezident 
    _nerezident =null;
    _nerezident_f=0;
    _nerezident_ok=false;

    //item: stat_rezidenta 
    _stat_rezidenta =null;
    _stat_rezidenta_ok=false;

    //item: cif_str 
    _cif_str =null;
    _cif_str_ok=false;

    //item: cont_bancar 
    _cont_bancar =null;
    _cont_bancar_ok=false;

    //item: den_i 
    _den_i =null;
    _den_i_ok=false;

    //item: cif_i 
    _cif_i =null;
    _cif_i_f=0;
    _cif_i_ok=false;

    //item: adresa_i 
    _adresa_i =null;
    _adresa_i_ok=false;

    //item: telefon_i 
    _telefon_i =null;
    _telefon_i_ok=false;

    //item: fax_i 
    _fax_i =null;
    _fax_i_ok=false;

    //item: email_i 
    _email_i =null;
    _email_i_ok=false;

    //working variable section: d212
nr_cap11=0;
nr_cap12=0;
nr_cap14=0;
nr_cap15=0;
nr_cap21=0;
nr_cap22=0;
nr_cap23=0;
nr_d212_oblig_real=0;
nr_d212_oblig_est=0;

// The totals go back to zero here so that the sums and comparisons in aggregation start from
// scratch for each declaration.
is1012=0;
venit_recalculat=0;
impozit11=0;
real_impozit=0;
joc_impozit=0;
str_dif_impozit_datorat=0;
estr_impozit_venit=0;
estn_impozit=0;
listaBifa=null;


  }
  }
