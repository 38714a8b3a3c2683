/*
 * Validates one Cap12 node of a D212 declaration and folds it into its parent. checkTag opens the
 * node with startValidation and then reads sixteen attributes in a fixed order through the shared
 * validator. For each attribute it keeps the raw text and the _attributeOK flag, and for number
 * and date attributes also the parsed value taken from the validator's _integerValue or
 * _dateValue. It closes the node with endValidation. aggregation casts the parent to D212, adds
 * this node's real_impozit to the parent total, and applies the cross-field rules plus a
 * uniqueness check whose keys are kept in the parent's _listaPerechiNormaCategVenit.
 * initialization resets every field to null, 0 or false.
 */
package norlavan.v2;

import dec.DECConst;

import java.util.Date;

public class Cap12 extends DataObjectRoot
{
	/**
	 * Passed to the base constructor as the tag count; ID_INT_CAP12 is the only tag index.
	 */
	public static final int TAG_COUNT = 1;
	//Index tag-uri in Cap12
	public static final int ID_INT_CAP12 = 0;
	
	//PROPRIETATI
	//norma_categ_venit
	String _norma_categ_venit;
	/**
	 * Numeric attributes keep three fields: the raw string, the parsed long and the OK flag. The
	 * rules in aggregation treat a null raw string as an absent attribute and compare the parsed
	 * value.
	 */
	long _norma_categ_venit_f;
	boolean _norma_categ_venit_ok;
	//norma_nr_camere
	String _norma_nr_camere;
	long _norma_nr_camere_f;
	boolean _norma_nr_camere_ok;
	//norma_forma_org
	String _norma_forma_org;
	long _norma_forma_org_f;
	boolean _norma_forma_org_ok;
	//norma_caen
	String _norma_caen;
	/**
	 * norma_caen, norma_descriere_sediu_bun and norma_nr_doc_autoriz keep no parsed companion,
	 * only their raw text and flag, so rules on them can only test for null.
	 */
	boolean _norma_caen_ok;
	//norma_descriere_sediu_bun
	String _norma_descriere_sediu_bun;
	boolean _norma_descriere_sediu_bun_ok;
	//norma_nr_doc_autoriz
	String _norma_nr_doc_autoriz;
	boolean _norma_nr_doc_autoriz_ok;
	//norma_data_doc_autoriz
	String _norma_data_doc_autoriz;
	/**
	 * Date attributes store their parsed value as a Date, which is read back from the validator's
	 * _dateValue.
	 */
	Date _norma_data_doc_autoriz_f;
	boolean _norma_data_doc_autoriz_ok;
	//norma_data_incep
	String _norma_data_incep;
	Date _norma_data_incep_f;
	boolean _norma_data_incep_ok;
	//norma_data_sf
	String _norma_data_sf;
	Date _norma_data_sf_f;
	boolean _norma_data_sf_ok;
	//norma_data_susp
	String _norma_data_susp;
	Date _norma_data_susp_f;
	boolean _norma_data_susp_ok;
	//norma_nr_zile_scutite
	String _norma_nr_zile_scutite;
	long _norma_nr_zile_scutite_f;
	boolean _norma_nr_zile_scutite_ok;
	//real_norma_venit
	String _real_norma_venit;
	long _real_norma_venit_f;
	boolean _real_norma_venit_ok;
	//real_ajustare
	String _real_ajustare;
	long _real_ajustare_f;
	boolean _real_ajustare_ok;
	//real_venit_net_anual
	String _real_venit_net_anual;
	long _real_venit_net_anual_f;
	boolean _real_venit_net_anual_ok;
	//real_venit_impozit
	String _real_venit_impozit;
	long _real_venit_impozit_f;
	boolean _real_venit_impozit_ok;
	//real_impozit
	String _real_impozit;
	long _real_impozit_f;
	boolean _real_impozit_ok;
	// CONSTRUCTOR
	public Cap12( ValidatorImpl validator, DataObjectRoot parent )
	{
		// Only forwards the validator, the parent and the tag count; no attribute is read until
		// checkTag runs.
		super( validator, parent, TAG_COUNT );
	}
  //validarea obiectelor
	public void checkTag( int tagInt )
	{
    // --- Standard Part Start ---
		startValidation( tagInt ); //creare nod xml    
    // --- Standard Part End ---
    // --- Custom Part Start ---
    
    //TREATMENT
    //norma_categ_venit
    _norma_categ_venit = _validator.nextAttributeInList(_params._norma_categ_venit, "norma_categ_venit", 0, 1, 1);
    // The parsed number and the flag are read from fields shared by every attribute call, so each
    // must be copied right after its own call, before the next attribute call.
    _norma_categ_venit_f = _validator._integerValue;
    _norma_categ_venit_ok =  _validator._attributeOK;	
    //norma_nr_camere
    _norma_nr_camere = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "norma_nr_camere", 0, 1, 0);
    _norma_nr_camere_f = _validator._integerValue;
    _norma_nr_camere_ok =  _validator._attributeOK;	
    //norma_forma_org
    _norma_forma_org = _validator.nextAttributeInInterval(1L, 2L, "norma_forma_org", 0, 1, 0);
    _norma_forma_org_f = _validator._integerValue;
    _norma_forma_org_ok =  _validator._attributeOK;	
    //norma_caen
    _norma_caen = _validator.nextAttributeInList(_params._listaCaen, "norma_caen", 4, 4, 0);
    // Only the flag is kept here; the code is checked against the list held in _params._listaCaen.
    _norma_caen_ok =  _validator._attributeOK;	
  //norma_descriere_sediu_bun
    _norma_descriere_sediu_bun = _validator.nextAttribute("norma_descriere_sediu_bun",250, 4, 0);
    _norma_descriere_sediu_bun_ok =  _validator._attributeOK;	
    //norma_nr_doc_autoriz
    _norma_nr_doc_autoriz = _validator.nextAttribute("norma_nr_doc_autoriz",15, 4, 0);
    _norma_nr_doc_autoriz_ok =  _validator._attributeOK;	
  //norma_data_doc_autoriz
    _norma_data_doc_autoriz = _validator.nextAttribute("norma_data_doc_autoriz",0, 3, 0);
    // Taken from _dateValue rather than _integerValue because this attribute is read as a date.
    _norma_data_doc_autoriz_f = _validator._dateValue;
    _norma_data_doc_autoriz_ok =  _validator._attributeOK;
    //norma_data_incep
    _norma_data_incep = _validator.nextAttribute("norma_data_incep",0, 3, 1);
    _norma_data_incep_f = _validator._dateValue;
    _norma_data_incep_ok =  _validator._attributeOK;
    //norma_data_sf
    _norma_data_sf = _validator.nextAttribute("norma_data_sf",0, 3, 0);
    _norma_data_sf_f = _validator._dateValue;
    _norma_data_sf_ok =  _validator._attributeOK;
    //norma_data_susp
    _norma_data_susp = _validator.nextAttribute("norma_data_susp",0, 3, 0);
    _norma_data_susp_f = _validator._dateValue;
    _norma_data_susp_ok =  _validator._attributeOK;
    //norma_nr_zile_scutite
    _norma_nr_zile_scutite = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "norma_nr_zile_scutite", 0, 1, 0);
    _norma_nr_zile_scutite_f = _validator._integerValue;
    _norma_nr_zile_scutite_ok =  _validator._attributeOK;
    //real_norma_venit
    _real_norma_venit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "real_norma_venit", 0, 1, 1);
    _real_norma_venit_f = _validator._integerValue;
    _real_norma_venit_ok =  _validator._attributeOK;	
  //real_ajustare
    _real_ajustare = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "real_ajustare", 0, 1, 1);
    _real_ajustare_f = _validator._integerValue;
    _real_ajustare_ok =  _validator._attributeOK;	
  //real_venit_net_anual
    _real_venit_net_anual = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "real_venit_net_anual", 0, 1, 1);
    _real_venit_net_anual_f = _validator._integerValue;
    _real_venit_net_anual_ok =  _validator._attributeOK;	
    //real_venit_impozit
    _real_venit_impozit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "real_venit_impozit", 0, 1, 1);
    _real_venit_impozit_f = _validator._integerValue;
    _real_venit_impozit_ok =  _validator._attributeOK;	
    //real_impozit
    _real_impozit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "real_impozit", 0, 1, 1);
    _real_impozit_f = _validator._integerValue;
    _real_impozit_ok =  _validator._attributeOK;	
    // --- Custom Part End ---
    // --- Standard Part Start ---    
    endValidation( tagInt ); //validare nod xml
    // --- Standard Part End ---
	}

	/**
	 * Runs the checks that span several attributes, using the values stored by checkTag, and
	 * writes into the D212 parent. The cast throws ClassCastException if the parent is any other
	 * type.
	 */
	public void aggregation(int tagInt)
	{
    // --- Custom Part Start ---
    
    //TREATMENT
		//aggregare in parinte (D212)
		D212 parent = (D212) this._parent;
		
    //VALIDARI
		parent.nr_cap12 = 1;
    
		// Reads two flags from the parent. If _d_rec_f is 1 while _rectif1_f is 0, an error is
		// raised on every Cap12 node that reaches this check.
		if (parent._d_rec_f == 1 && parent._rectif1_f == 0)
	   {
  			_validator.addError(1, 
  								"Rectif", 
  								"", 
  								_validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 1 ( rectif1)", new Object[0]) );	    	
	   }
		
		//real_impozit = real_impozit + [ real_impozit pt CAP 12 ]
		parent.real_impozit += _real_impozit_f;
    //norma_nr_camere: 
    //Obligatoriu pentru categ_venit = 1016 cu valoarea de la 1 la 5 
		if (	_norma_categ_venit_f == 1016
				&& (_norma_nr_camere == null || _norma_nr_camere_f < 1 || _norma_nr_camere_f > 5))
	   {
  			// Applies only when the category equals 1016. The check fails if the room count is
  			// absent or falls outside 1 to 5, so both 0 and 6 are reported.
  			_validator.addError(1, 
  								 "R99.1", 
  								 "", 
  								_validator.fillParams("Pt norma_nr_camere este obligatoriu pt norma_categ_venit = 1016", new Object[0]) );	    	
	   }
		
    //norma_forma_org: 
    //Obligatoriu pt categ_venit 1016 si 1004
		if (	(_norma_categ_venit_f == 1016 || _norma_categ_venit_f == 1004) &&
				_norma_forma_org == null)
	   {
  			// For categories 1016 and 1004 the organisation form must be present. Only presence is
  			// tested here, since its range was already checked when it was read.
  			_validator.addError(1, 
  								"R100", 
  								"", 
  								_validator.fillParams("Pt categ_venit 1016 si 1004, norma_forma_org trebuie sa existe", new Object[0]) );	    	
	   }
		
    //norma_caen: 
    //Obligatoriu pt categ_venit 1016 
		if (_norma_categ_venit_f == 1016 && _norma_caen == null)
	   {
  			_validator.addError(1, 
  								"R101", 
  								"", 
  								_validator.fillParams("Pt categ_venit 1016, norma_caen trebuie sa existe", new Object[0]) );	    	
	   }
		
    //norma_descriere_sediu_bun: 
    //Obligatoriu pt categ_venit 1016 si 1004 
		if (( _norma_categ_venit_f == 1016 || _norma_categ_venit_f == 1004) && _norma_descriere_sediu_bun == null)
	   {
  			// Like R100, this check covers both 1016 and 1004, whereas R101 and R103 cover 1016
  			// only.
  			_validator.addError(1, 
  								"R102", 
  								"", 
  								_validator.fillParams("Pt categ_venit 1016 si 1004, norma_descriere_sediu_bun trebuie sa existe", new Object[0]) );	    	
	   }
		
    //norma_nr_doc_autoriz: 
    //Obligatoriu pt categ_venit 1016
		if (_norma_categ_venit_f == 1016 && _norma_nr_doc_autoriz == null)
	   {
  			_validator.addError(1, 
  								"R103", 
  								"", 
  								_validator.fillParams("Pt categ_venit = 1016, norma_nr_doc_autoriz trebuie sa existe", new Object[0]) );	    	
	   }
		
    //norma_nr_doc_autoriz si norma_data_doc_autoriz: 
    //Daca norma_nr_doc_autoriz <>null atunci norma_data_doc_autoriz <>null 
		//si invers
		if (	_norma_nr_doc_autoriz != null && _norma_data_doc_autoriz == null
				|| _norma_nr_doc_autoriz == null && _norma_data_doc_autoriz != null)
	   {
  			// An exclusive-or on presence: the number and the date must both be given or both be
  			// left out. A number without a date fails, and so does a date without a number.
  			_validator.addError(1, 
  								"R104", 
  								"", 
  								_validator.fillParams("daca norma_nr_doc_autoriz <>null atunci si norma_data_doc_autoriz <>null", new Object[0]) );	    	
	   }
    //norma_data_sf: 
    //Data de sfarsit a perioadei pentru care se asigura evidenta veniturilor 
		//nu poate fi anterioara datei de inceput a perioadei
		if (	_norma_data_incep != null && _norma_data_sf != null &&  
				_norma_data_sf_f.before(_norma_data_incep_f))
	   {
  			// Runs only when both dates are present. Before is strict, so an end date equal to the
  			// start date passes.
  			_validator.addError(1, 
  								"R105", 
  								"", 
  								_validator.fillParams("Data sfarsit nu poate fi anterioara datei de inceput", new Object[0]) );	    	
	   }
    //norma_data_susp: 
    //Data de suspendare a evidentei veniturilor nu poate fi anterioara datei de i 
		//nceput a perioadei 
		//Data de sfârsit a perioadei pentru care se asigura evidenta veniturilor nu poate fi anterioara datei suspendari
		if (	_norma_data_susp != null &&
				((_norma_data_sf != null && _norma_data_sf_f.before(_norma_data_susp_f)) || 
					(_norma_data_incep != null && _norma_data_susp_f.before(_norma_data_incep_f))))
	   {
  			// The suspension date must lie between the start date and the end date, with equal
  			// dates allowed. Each bound is checked only if it is present, so with only a start
  			// date, a suspension earlier than the start still fails.
  			_validator.addError(1, 
  								"R107", 
  								"", 
  								_validator.fillParams("Data sfarsit nu poate fi anterioare datei suspendare si data suspendare nu poate fi anterioara datei de inceput", new Object[0]) );	    	
	   }
    //norma_nr_zile_scutite: 
    //Pentru categ_venit diferit de 1016 nu se completeaza 
		if (	_norma_categ_venit_f != 1016 &&  _norma_nr_zile_scutite != null )
	   {
  			// The reverse of the 1016 rules: in any other category, the mere presence of exempt
  			// days is an error, whatever their value.
  			_validator.addError(1, 
  								"R108", 
  								"", 
  								_validator.fillParams("Pt categ_venit diferit de 1016, norma_nr_zile_scutite nu trebuie sa existe", new Object[0]) );	    	
	   }
		
    //real_ajustare: 
    //Daca categ_venit = 1006 atunci real_ajustare <= real_norma_venit
		if (	_norma_categ_venit_f == 1006 &&  _real_ajustare_f > _real_norma_venit_f )
	   {
  			// Compares the parsed numbers without checking presence. Example: a norm income of 500
  			// with an adjustment of 600 fails, while 500 with 500 passes.
  			_validator.addError(1, 
  								"R110", 
  								"", 
  								_validator.fillParams("Pt categ_venit = 1006, real_ajustare <= real_norma_venit", new Object[0]) );	    	
	   }
		
    //real_venit_net_anual: 
    //Daca categ_venit = 1006 atunci real_venit_net_anual = real_ajustare
		if (	_norma_categ_venit_f == 1006 &&  _real_venit_net_anual_f != _real_ajustare_f )
	   {
  			// The check requires exact equality, so for category 1006 any difference between the
  			// annual net income and the adjustment is reported.
  			_validator.addError(1, 
  								"R111", 
  								"", 
  								_validator.fillParams("Pt categ_venit = 1006, real_venit_net_anual  = real_ajustare", new Object[0]) );	    	
	   }
		
    //real_impozit: 
    //real_impozit = math.round (real_venit_impozit * 10 / 100) rotunjire la numar intreg
		if ( _real_impozit_f != Math.round(_real_venit_impozit_f * 0.10) )
	   {
  			// Applies to every category. The tax must equal the taxable income times 0.10, rounded
  			// with Math.round. Example: 1234 gives 123.4, which rounds to 123; 1236 gives 123.6,
  			// which rounds to 124.
  			_validator.addError(1, 
  								"R113", 
  								"", 
  								_validator.fillParams("real_impozit = math.round (real_venit_impozit * 10 / 100) rotunjire la numar intreg", new Object[0]) );	    	
	   }
		
		//unicitatea CAP12
		if (	_norma_categ_venit != null &&  _norma_nr_doc_autoriz != null &&
				_norma_data_doc_autoriz != null)
		{
			// The key joins the raw strings, not the parsed values, with a pipe, for example
			// "1016|A12|" followed by the date text. Two texts for the same date therefore give
			// two different keys.
			String aux = _norma_categ_venit+"|"+ _norma_nr_doc_autoriz+"|"+_norma_data_doc_autoriz;
			// The parent's list is shared by all sibling Cap12 nodes, so only the first node with
			// a given triplet is accepted and each later one is reported.
			if (parent._listaPerechiNormaCategVenit.contains(aux))
		    {
	  			// The message fills @0@ with the parsed category and @1@ and @2@ with the raw
	  			// number and date strings.
	  			_validator.addError(1, 
	  							"RUnicitate", 
  								"ERR \u2013 nu puteti avea mai multe aparitii pentru perechea (norma_categ_venit+norma_nr_doc_autoriz+norma_data_doc_autoriz)", 
	  								_validator.fillParams("tripletul (norma_categ_venit (@0@), norma_nr_doc_autoriz (@1@), norma_data_doc_autoriz (@2@)) nu este unic", 
	  														new Object[] {Long.toString(_norma_categ_venit_f), _norma_nr_doc_autoriz, _norma_data_doc_autoriz}));		    		
		    }
		    else
		    {
		    	// Recorded only on first sight, so a triplet missing any of its three parts is
		    	// never checked or stored.
		    	parent._listaPerechiNormaCategVenit.add(aux);
		    }
		}
    // --- Custom Part End ---
	}

	/**
	 * Clears every field: strings and dates become null, numbers become 0 and flags become false.
	 * Fields that checkTag does not refill would otherwise keep values from an earlier node.
	 */
	public void initialization()
	{
     // PROPRIETATI
     //norma_categ_venit
     _norma_categ_venit = null;
     _norma_categ_venit_f = 0;
     _norma_categ_venit_ok = false;
     //norma_nr_camere
     _norma_nr_camere = null;
     _norma_nr_camere_f = 0;
     _norma_nr_camere_ok = false;
     //norma_forma_org
     _norma_forma_org = null;
     _norma_forma_org_f = 0;
     _norma_forma_org_ok = false;
     //norma_caen
     _norma_caen = null;
     _norma_caen_ok = false;
     //norma_descriere_sediu_bun
     _norma_descriere_sediu_bun = null;
     _norma_descriere_sediu_bun_ok = false;
     //norma_nr_doc_autoriz
     _norma_nr_doc_autoriz = null;
     _norma_nr_doc_autoriz_ok = false;
     //norma_data_doc_autoriz
     _norma_data_doc_autoriz = null;
     _norma_data_doc_autoriz_f = null;
     _norma_data_doc_autoriz_ok = false;
     //norma_data_incep
     _norma_data_incep = null;
     _norma_data_incep_f = null;
     _norma_data_incep_ok = false;
     //norma_data_sf
     _norma_data_sf = null;
     _norma_data_sf_f = null;
     _norma_data_sf_ok = false;
     //norma_data_susp
     _norma_data_susp = null;
     _norma_data_susp_f = null;
     _norma_data_susp_ok = false;
     //norma_nr_zile_scutite
     _norma_nr_zile_scutite = null;
     _norma_nr_zile_scutite_f = 0;
     _norma_nr_zile_scutite_ok = false;
     //real_norma_venit
     _real_norma_venit = null;
     _real_norma_venit_f = 0;
     _real_norma_venit_ok = false;
     //real_ajustare
     _real_ajustare = null;
     _real_ajustare_f = 0;
     _real_ajustare_ok = false;
     //real_venit_net_anual
     _real_venit_net_anual = null;
     _real_venit_net_anual_f = 0;
     _real_venit_net_anual_ok = false;
     //real_venit_impozit
     _real_venit_impozit = null;
     _real_venit_impozit_f = 0;
     _real_venit_impozit_ok = false;
     //real_impozit
     _real_impozit = null;
     _real_impozit_f = 0;
     _real_impozit_ok = false;
	}
}
