/*
 * Validates one chapter-13 record of a D212 declaration. checkTag reads the organisation name,
 * CIF, gross income, tax and income category through the shared validator. aggregation then marks
 * the chapter present, adds joc_impozit to the parent's total and checks the declared tax against
 * a three-bracket schedule on joc_venit_brut.
 */
package norlavan.v1;

import dec.DECConst;

public class Cap13 extends DataObjectRoot
{
  public final static int TAG_COUNT      = 1;

  // Tag ids
  public final static int ID_INT_CAP13 = 0;

  // Tag data
  String _den_orgJN;
  boolean _den_orgJN_ok;
  String _cif_orgJN;
  boolean _cif_orgJN_ok;
  String _joc_venit_brut;
  long _joc_venit_brut_f;
  boolean _joc_venit_brut_ok;
  String _joc_impozit;
  long _joc_impozit_f;
  boolean _joc_impozit_ok;
  String _categ_venit_13;
  long _categ_venit_13_f;
  boolean _categ_venit_13_ok;


  public Cap13 ( ValidatorImpl owner, DataObjectRoot parent )
  {
    super( owner, parent, TAG_COUNT );
  }

  public void checkTag ( int tagId )
  {
    startValidation( tagId );

    // Each result is copied from the validator's shared fields right after its own call, so the
    // reads must keep this order.
    _den_orgJN   = _validator.nextAttribute( "den_orgJN", 250, 4, 1 );
    _den_orgJN_ok  = _validator._attributeOK;

    _cif_orgJN   = _validator.nextAttribute( "cif_orgJN", 10, 4, 1 );
    _cif_orgJN_ok  = _validator._attributeOK;

    _joc_venit_brut   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "joc_venit_brut", 0, 1, 1 );
    _joc_venit_brut_f = _validator._integerValue;
    _joc_venit_brut_ok  = _validator._attributeOK;

    _joc_impozit   = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "joc_impozit", 0, 1, 1 );
    _joc_impozit_f = _validator._integerValue;
    _joc_impozit_ok  = _validator._attributeOK;

    _categ_venit_13   = _validator.nextAttributeInList( _params._categ_venit, "categ_venit_13", 4, 1, 0 );
    _categ_venit_13_f = _validator._integerValue;
    _categ_venit_13_ok  = _validator._attributeOK;

    endValidation( tagId );
  }

  public void aggregation(int tagId)
  {
    D212 d212 = (D212)_parent;

    // The totals live on the parent D212, so every chapter-13 record of the same declaration adds
    // to one joc_impozit sum.
    d212.nr_cap13 = 1L;
    //1. 	Pentru declaratie rectificativa (d212.d_rec = 1 si d212.rectif1 = 0) trebuie selectata bifa rectif1
    if(d212._d_rec_f == 1 && d212._rectif1_f == 0)
      _validator.addError(1,"Rectif","", _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)",new Object[]{}));

    //2. 	Se calculeaza joc_impozit = SUM(joc_impozit);
    d212.joc_impozit = d212.joc_impozit + _joc_impozit_f;

    // All three bracket formulas are computed in turn, but the range tests let only one apply; for
    // example, gross 50000 needs tax 500.
    long taxaCalculata = Math.round(0.01 * _joc_venit_brut_f);
    //3. 	IF ((joc_venit_brut <= 66 750 ) && (joc_impozit <> Math.round(joc_venit_brut* 1/ 100))) THEN ERR
    if(_joc_venit_brut_f <= 66750 && _joc_impozit_f != taxaCalculata)
      _validator.addError(1,"R118","", _validator.fillParams("Daca joc_venit_brut <= 66.750, atunci joc_impozit = math.round(joc_venit_brut* 1/ 100)",new Object[]{}));

    //4. 	IF ( (66 750   < joc_venit_brut  <= 445 000 ) && (joc_impozit <> Math.round (667,5 +( joc_venit_brut - 66.750)* 16/ 100))) THEN ERR
    taxaCalculata = Math.round (667.5 +( _joc_venit_brut_f - 66750.0)* 0.16);
    // The brackets join without a jump: 667.5 is 1% of 66750, and 667.5 + (445000 − 66750) × 0.16
    // = 61187.5. For example, gross 100000 gives 667.5 + 33250 × 0.16 = 5987.5, rounded half up to
    // 5988.
    if(((_joc_venit_brut_f > 66750) && ( _joc_venit_brut_f <= 445000)) && (_joc_impozit_f != taxaCalculata))
      _validator.addError(1,"R118","", _validator.fillParams("Daca 66.750 < joc_venit_brut <= 445.000, atunci joc_impozit = math.round(667,5 +( joc_venit_brut - 66.750)* 16/ 100)",new Object[]{}));

    //5. 	IF( (joc_venit_brut > 445 000   ) && (joc_impozit <> Math.round (61187,5 + ( joc_venit_brut - 445.000)* 25/ 100 ) )) THEN ERR
    taxaCalculata = Math.round (61187.5 + ( _joc_venit_brut_f - 445000.0)* 0.25);
    // For example, gross 500000 gives 61187.5 + 55000 × 0.25 = 74937.5, rounded to 74938. All
    // three brackets share error code R118, but only this message reports the gross, declared and
    // expected values.
    if(_joc_venit_brut_f > 445000 && (_joc_impozit_f != taxaCalculata))
      _validator.addError(1,"R118","", _validator.fillParams("Daca joc_venit_brut (@0@) > 445.000, atunci joc_impozit (@1@) = math.round(61187,5 + ( joc_venit_brut - 445.000)* 25/ 100) (@2@)",
                                                                                  new Object[]{Long.toString(_joc_venit_brut_f),Long.toString(_joc_impozit_f),Long.toString(taxaCalculata)}));
  }


  /**
   * Clears all stored values, so a reused object starts again from null, 0 and false.
   */
  public void initialization()
  {
    _den_orgJN = null;
    _den_orgJN_ok = false;
    _cif_orgJN = null;
    _cif_orgJN_ok = false;
    _joc_venit_brut = null;
    _joc_venit_brut_f = 0;
    _joc_venit_brut_ok = false;
    _joc_impozit = null;
    _joc_impozit_f = 0;
    _joc_impozit_ok = false;
    _categ_venit_13 = null;
    _categ_venit_13_f = 0;
    _categ_venit_13_ok = false;
   }
}
