/*
 * Holds the attributes of the d212 root element and checks the rules that span the whole
 * declaration. checkTag reads each attribute through the shared ValidatorImpl and, after every
 * read, copies the validator's _integerValue and _attributeOK into the matching field group, so
 * each read and its copies must stay together and in order. aggregation then applies rules R5 to
 * R76 and Rdec. These rules look at the attributes, the first Cap11 entry, the Oblig_realizat and
 * Oblig_estimat objects, and the counters and totals held here, and each failure is reported
 * through addError. initialization resets the attributes, counters, totals and sets so that the
 * same instance can validate another document.
 */
package norlavan.v1;

import dec.DECConst;

import java.util.Set;
import java.util.TreeSet;

/**
 * Supertipul document din d212 XSD
 */

public class D212 extends DataObjectRoot {

	/**
	 * Number of tags this element handles; the DataObjectRoot constructor uses it to size
	 * _attribFullList, so only index 0 is valid.
	 */
	public static final int TAG_COUNT = 1;

	/**
	 * Tag index passed to checkTag and aggregation; it selects slot 0 of _attribFullList.
	 */
	public static final int ID_INT_D212  = 0;

	/**
	 * Each attribute is kept as up to three fields: the raw text, its numeric value (_f) for
	 * numeric attributes, and the _ok flag from the validator. Text-only attributes have no _f
	 * field.
	 */
	String _luna_r;
	long _luna_r_f;
	boolean _luna_r_ok;

	String _an_r;
	long _an_r_f;
	boolean _an_r_ok;

	String _rectif1;
	long _rectif1_f;
	boolean _rectif1_ok;

	String _rectif2;
	long _rectif2_f;
	boolean _rectif2_ok;

	String _d_rec;
	long _d_rec_f;
	boolean _d_rec_ok;

	String _nume_c;
	boolean _nume_c_ok;

	String _adresa_c;
	boolean _adresa_c_ok;

	String _telefon_c;
	boolean _telefon_c_ok;

	String _fax_c;
	boolean _fax_c_ok;

	String _email_c;
	boolean _email_c_ok;

	String _cif;
	long _cif_f;
	boolean _cif_ok;

	String _totalPlata_A;
	long _totalPlata_A_f;
	boolean _totalPlata_A_ok;

	String _nerezident;
	long _nerezident_f;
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
	long _cif_i_f;
	boolean _cif_i_ok;

	String _adresa_i;
	boolean _adresa_i_ok;

	String _telefon_i;
	boolean _telefon_i_ok;

	String _fax_i;
	boolean _fax_i_ok;

	String _email_i;
	boolean _email_i_ok;


	/*Fact aggregation block - not in XML, add specific variables to be used */
	Set<String> _listaUnicitateBifaDestinatie = new TreeSet <String>();                  // Multimea valorilor unice ale bifei pe destinatie
	Set<String> _listaPerechiCategVenit = new TreeSet <String>();                       // Multimea valorilor unice de perechi (categ_venit,Bifa_ct)
	Set<String> _listaPerechiNormaCategVenit = new TreeSet <String>();                  // Multimea valorilor unice de perechi (categ_venit,norma_venit)
	Set<String> _listaPerechiEstrCategVenit = new TreeSet <String>();                   // Multimea valorilor unice de perechi (estr_categ_venit, estr_venit_code)
	Set<String> _listaPerechiEstnCategVenit = new TreeSet <String>();                   // Multimea valorilor unice de perechi pentru estn
	Set<String> _listaPerechiEstanUnicitate = new TreeSet <String>();                   // Multimea valorilor unice de perechi (estan_tot_cif_i, estan_dec_cif_i)

	/*Agregate values*/
	long val;
	/**
	 * Per-section counters; Rdec reports an empty declaration when all of them are zero. In this
	 * class they are only reset, so they hold whatever was accumulated before aggregation runs.
	 */
	long nr_cap11;
	long nr_cap12;
	long nr_cap13;
	long nr_cap14;
	long nr_cap15;
	long nr_cap21;
	long nr_cap22;
	long nr_cap23;
	long nr_d212_oblig_real;
	long nr_d212_oblig_est;
	long is1012;              // Numarul aparitiilor categ_venit=1012
	/**
	 * Totals used by R36, R41 and R67. They are read in aggregation and only zeroed here, so their
	 * values come from accumulation done before this call.
	 */
	long venit_recalculat;
	long impozit11;         
	long real_impozit;     
	long joc_impozit;      
	long str_dif_impozit_datorat;
	long estr_impozit_venit;
	long estn_impozit;
	String listaBifa;

	/**
	 * Passes TAG_COUNT so the base class allocates one cached attribute-list slot.
	 */
	public D212(ValidatorImpl validator,DataObjectRoot parent) {
		super(validator,parent,TAG_COUNT);
	}

	/**
	 * Reads the attributes in a fixed sequence between startValidation and endValidation. Each
	 * field must be read right after its nextAttribute call, because the next call overwrites
	 * _integerValue and _attributeOK.
	 */
	public void checkTag(int idTag) {
		startValidation(idTag);
		// luna_r is accepted only in the interval 12..12, and an_r only in 2019..2100.
		_luna_r = _validator.nextAttributeInInterval(12,12,"luna_r",0, 1, 1);
		_luna_r_f = _validator._integerValue;
		_luna_r_ok = _validator._attributeOK;
		_an_r = _validator.nextAttributeInInterval(2019,2100,"an_r",0, 1, 1);
		_an_r_f = _validator._integerValue;
		_an_r_ok = _validator._attributeOK;
		// In value-extraction mode only the month and year are read, and the method returns before
		// endValidation, so the attribute-list slot for this tag is not updated.
		if (_validator._extractValuesFlag==1) {
        return;
		}
		_rectif1 = _validator.nextAttributeInInterval(0,1,"rectif1",0, 1, 1);
		_rectif1_f = _validator._integerValue;
		_rectif1_ok = _validator._attributeOK;
		_rectif2 = _validator.nextAttributeInInterval(0,1,"rectif2",0, 1, 1);
		_rectif2_f = _validator._integerValue;
		_rectif2_ok = _validator._attributeOK;
		_d_rec = _validator.nextAttributeInInterval(0,1,"d_rec",0, 1, 1);
		_d_rec_f = _validator._integerValue;
		_d_rec_ok = _validator._attributeOK;
		_nume_c = _validator.nextAttribute("nume_c",250,4,1);
		_nume_c_ok = _validator._attributeOK;
		_adresa_c = _validator.nextAttribute("adresa_c",200,4,1);
		_adresa_c_ok = _validator._attributeOK;
		_telefon_c = _validator.nextAttribute("telefon_c",15,4, 0);
		_telefon_c_ok = _validator._attributeOK;
		_fax_c = _validator.nextAttribute("fax_c",15,4, 0);
		_fax_c_ok = _validator._attributeOK;
		_email_c = _validator.nextAttributeEmail("email_c",200,0);
		_email_c_ok = _validator._attributeOK;
		// cif goes through the NIF-specific reader, and its numeric value is taken from
		// _integerValue like the interval reads.
		_cif = _validator.nextAttributeAsNif("cif",1);
		_cif_f = _validator._integerValue;
		_cif_ok = _validator._attributeOK;
		_totalPlata_A = _validator.nextAttributeInInterval(DECConst.M_LONG_16,DECConst.LONG_16, "totalPlata_A", 0, 1, 1);
		_totalPlata_A_f = _validator._integerValue;
		_totalPlata_A_ok = _validator._attributeOK;
		_nerezident = _validator.nextAttributeInInterval(0,1,"nerezident",0, 1, 1);
		_nerezident_f = _validator._integerValue;
		_nerezident_ok = _validator._attributeOK;
		// stat_rezidenta must match an entry of the country list held in Parameters.
		_stat_rezidenta = _validator.nextAttributeInList(_params._nomenclatorTari, "stat_rezidenta",256, 4, 0);
		_stat_rezidenta_ok = _validator._attributeOK;
		_cif_str = _validator.nextAttribute("cif_str",50, 4, 0);
		_cif_str_ok = _validator._attributeOK;
		_cont_bancar = _validator.nextAttribute("cont_bancar",24, 4, 0);
		_cont_bancar_ok = _validator._attributeOK;
		_den_i = _validator.nextAttribute("den_i",60, 4, 0);
		_den_i_ok = _validator._attributeOK;
		_cif_i = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_13,"cif_i",0, 1, 0);
		_cif_i_f = _validator._integerValue;
		_cif_i_ok = _validator._attributeOK;
		_adresa_i = _validator.nextAttribute("adresa_i",200, 4, 0);
		_adresa_i_ok = _validator._attributeOK;
		_telefon_i = _validator.nextAttribute("telefon_i",15, 4, 0);
		_telefon_i_ok = _validator._attributeOK;
		_fax_i = _validator.nextAttribute("fax_i",15, 4, 0);
		_fax_i_ok = _validator._attributeOK;
		_email_i = _validator.nextAttribute("email_i",200, 4, 0);
		_email_i_ok = _validator._attributeOK;
		endValidation(idTag);
	}

	
	/**
	 * Runs the document-level rules after the child data is available. cap11 is always element 0
	 * of _cap11, so R36 to R40 look only at the first Cap11 entry. The field val is a scratch
	 * value shared by several rules, and each rule assigns it before reading it.
	 */
	public void aggregation(int idTag) {
		Cap11 cap11 = _validator._cap11[0];
		Oblig_realizat oblig_realizat = _validator._oblig_realizat;
		Oblig_estimat oblig_estimat = _validator._oblig_estimat;
		

		/* 
		* R_36 - daca det_ven_net=1 si categ_venit=1016 sau categ_venit=1003, atunci
		*  real_venit_net trebuie sa fie egal cu venit_recalculat
		*/
		if (_validator._existsOblig_realizat) {
			// R36 to R40 read cap11 only when at least one Cap11 entry was counted.
			if (_validator._cntCap11>0) {
				// R36 fires only when real_venit_net is present, det_ven_net is 1, categ_venit is
				// 1016 or 1003, and real_venit_net differs from the accumulated venit_recalculat.
				if (cap11._det_ven_net_f==1 && (cap11._categ_venit_f==1016 || cap11._categ_venit_f==1003) 
				  && oblig_realizat._real_venit_net!=null &&  oblig_realizat._real_venit_net_f!=venit_recalculat){
				_validator.addError(1,"R36", "",_validator.fillParams(
				"Daca det_ven_net=1 si categ_venit 1016 sau 1003 si real_venit_net este completat, atunci real_venit_net (@0@) trebuie sa fie egal cu suma venit_recalculat (@1@)",
				new Object[] {Long.toString(oblig_realizat._real_venit_net_f),Long.toString(venit_recalculat)})); 
				}
				/* R_37 - if (det_ven_net=1 and categ_venit=1016 or categ_venit=1003,  atunci real_cas must be completed */
				if (cap11._det_ven_net_f==1 && (cap11._categ_venit_f==1016 || cap11._categ_venit_f==1003) && oblig_realizat._real_cas==null) {
					_validator.addError(1,"R37", "",_validator.fillParams(
					"Daca det_ven_net=1 si categ_venit 1016 sau 1003, atunci real_cas trebuie completat",
					new Object[] {})); 
				}
					
				/* R_38 - if (real_venit_net - real_cas>0, atunci real_venit_net_impozabil =  real_venit_net - real_cas */
				val = oblig_realizat._real_venit_net_f-oblig_realizat._real_cas_f;
				if (cap11._det_ven_net_f==1 && (cap11._categ_venit_f==1016 || cap11._categ_venit_f==1003) 
				  && oblig_realizat._real_venit_net_impozabil!=null &&  val>0 && oblig_realizat._real_venit_net_impozabil_f!=val){
				_validator.addError(1,"R38", "",_validator.fillParams(
				"Daca real_venit_net - real_cas>0 atunci real_venit_net_impozabil (@0@) =  real_venit_net - real_cas (@1@)",
				new Object[] {Long.toString(oblig_realizat._real_venit_net_impozabil_f),Long.toString(val)})); 
				}
				
				/* R_39 - if (det_ven_net=1, categ_venit=1016 or 1003, nr_zile_scutite!=null real_venit_net_redus <= real_venit_net_impozabil*/
				if (cap11._det_ven_net_f==1 && (cap11._categ_venit_f==1016 || cap11._categ_venit_f==1003) &&  cap11._nr_zile_scutite!=null 
				   && oblig_realizat._real_venit_net_redus!=null) {
				  // R39 compares the numeric values even if real_venit_net_impozabil is absent, in
				  // which case its _f value is whatever the Oblig_realizat object holds.
				  if (oblig_realizat._real_venit_net_redus_f > oblig_realizat._real_venit_net_impozabil_f) {
					_validator.addError(1,"R39", "",_validator.fillParams(
					"real_venit_net_redus (@0@) trebuie sa fie <= real_venit_net_impozabil (@1@)",
					new Object[] {Long.toString(oblig_realizat._real_venit_net_redus_f),Long.toString(oblig_realizat._real_venit_net_impozabil_f)})); 
				   }
				}
				
				 /*R_40 - real_impozit_datorat este 10% din real_venit_net_redus, daca e completat,
				  * altfel 10% din real_venit_net_impozabil
				 */
				if (cap11._det_ven_net_f==1 && (cap11._categ_venit_f==1016 || cap11._categ_venit_f==1003) 
				  && oblig_realizat._real_impozit_datorat !=null){  

				 // R40 expects 10% of the reduced income when it is present, otherwise 10% of the
				 // taxable income. Math.round rounds half up: a reduced income of 12345 gives
				 // 1234.5, which becomes 1235.
				 if (oblig_realizat._real_venit_net_redus!=null){
					 val = Math.round(0.10*oblig_realizat._real_venit_net_redus_f);
				   if (oblig_realizat._real_impozit_datorat_f !=val){
					_validator.addError(1,"R40", "",_validator.fillParams(
					"real_venit_net_redus (@0@) <>0 atunci real_impozit_datorat este real_venit_net_redus*10/100 "
					+ "(@1@)",	new Object[] {Long.toString(oblig_realizat._real_venit_net_redus_f), Long.toString(val)})); 
				   }
				   
				 }else{
					 val = Math.round(0.10*oblig_realizat._real_venit_net_impozabil_f);
					 if (oblig_realizat._real_impozit_datorat_f !=val){
						_validator.addError(1,"R40.1", "",_validator.fillParams(
						"real_venit_net_redus null atunci real_impozit_datorat este real_venit_net_impozabil*10/100 "
						+ "(@1@)",	new Object[] {Long.toString(oblig_realizat._real_venit_net_redus_f), Long.toString(val)}));
					 }
				 }
				}
			}
			/* R_41 -  oblimpoz_real_total - suma de mai jos */
			val = impozit11 + real_impozit + joc_impozit + str_dif_impozit_datorat + oblig_realizat._real_impozit_datorat_f;
			if (oblig_realizat._oblimpoz_real_total!=null && oblig_realizat._oblimpoz_real_total_f!=val){
			_validator.addError(1,"R41", "",_validator.fillParams(
			"oblimpoz_real_total  (@0@) diferit de suma calculata (@1@)",
			new Object[] {Long.toString(oblig_realizat._oblimpoz_real_total_f),Long.toString(val)})); 
			}
			
		/* R_67 -  oblimpoz_est_total - suma de mai jos */
		}		
			if (_validator._existsOblig_estimat) {
			// R67 is the estimated-obligation counterpart: estr and estn taxes plus the annual
			// estan tax must equal oblimpoz_est_total.
			val =   estr_impozit_venit + estn_impozit + oblig_estimat._estan_tot_impozit_anual_f;
			if (oblig_estimat._oblimpoz_est_total!=null && oblig_estimat._oblimpoz_est_total_f!=val){
			_validator.addError(1,"R67", "",_validator.fillParams(
			"oblimpoz_est_total  (@0@) diferit de suma calculata (@1@)",
			new Object[] {Long.toString(oblig_estimat._oblimpoz_est_total_f),Long.toString(val)})); 
			}
		}
		/* R_75 - daca exista cap23, estan_tot_ven_impoz este obligatoriu*/
			if (_validator._existsOblig_estimat) {
				// The loop reports R75 at most once, on its first iteration, and only when at
				// least one cap23 entry was counted.
				for (int i23 =0; i23<_validator._cntCap23;i23++){
				if (i23 == 0 && oblig_estimat._estan_tot_ven_impoz==null){
				_validator.addError(1,"R75", "",_validator.fillParams(
				"Daca exista cap23 atunci estan_tot_ven_impoz este obligatoriu",
				new Object[] {})
				);
				}
				}
			/* R_76 - estan_tot_impozit_anual, daca e completat, trebuie sa fie 10% din estan_tot_ven_impoz */
			long impozitAnual =  Math.round(0.10 * oblig_estimat._estan_tot_ven_impoz_f);
			if (_validator._cntCap23 > 0 && oblig_estimat._estan_tot_impozit_anual!=null && oblig_estimat._estan_tot_impozit_anual_f!=impozitAnual){ 
			_validator.addError(1,"R76", "",_validator.fillParams(
			"Daca exista cap23 atunci estan_tot_impozit_anual (@0@) diferit de suma calculata (@1@)",
			new Object[] {Long.toString(oblig_estimat._estan_tot_impozit_anual_f),Long.toString(impozitAnual)})
			);    
			}
		}
		
	 /*  Rcap11 - categ_venit=1012 poate aparea o singura data in cap11*/		
		if (is1012>1) {
			_validator.addError(1,"Rcap11","",_validator.fillParams("categ_venit=1012 nu poate avea aparitii multiple in sectiunea cap11", new Object[] {})); 
		}
		
	  /* R5 - if (d_rec ==0 and rectif1+rectif2>0) or (d_rec =1 and rectif1+rectif2=0) - 
	   * Daca d_rec=0 (Iniţială) atunci rectif1 si rectif2 nu trebuie completate.  
	   * Daca d_rec=1 (Rectificativă) atunci trebuie sa completeze unul sau ambele campuri rectif 1 si rectif2.   
	* Used field : _d_rec, _rectif1, _rectif2.
	*/
	if ((_d_rec_f==0 && (_rectif1_f+_rectif2_f)>0) ||
	    (_d_rec_f==1 && (_rectif1_f+_rectif2_f)==0)){
	_validator.addError(1,"R5","",_validator.fillParams("Pentru declaratie rectificativa trebuie selectata cel putin una dintre cele 2 bife de rectificative",new Object[] {})); 
	}
	/* R6 - if (_totalPlata_A!= sum (cif digits)) */
	if (_cif != null && _cif.length()==13) {
	 val = Integer.parseInt(_cif.substring(0,1)) +Integer.parseInt(_cif.substring(1,2)) +Integer.parseInt(_cif.substring(2,3)) +Integer.parseInt(_cif.substring(3,4))+
		  Integer.parseInt(_cif.substring(4,5)) +Integer.parseInt(_cif.substring(5,6)) +Integer.parseInt(_cif.substring(6,7)) +Integer.parseInt(_cif.substring(7,8))+
		  Integer.parseInt(_cif.substring(8,9)) +Integer.parseInt(_cif.substring(9,10)) +Integer.parseInt(_cif.substring(10,11)) +Integer.parseInt(_cif.substring(11,12))+
		  Integer.parseInt(_cif.substring(12,13));
	if (_totalPlata_A_f!=val)
		_validator.addError(1,"R6","",_validator.fillParams("totalPlata_A (@0@) diferit de suma calculata (@1@)",new Object[] {Long.toString(_totalPlata_A_f),Long.toString(val)})); 
	}
	// R7 rejects a taxpayer name shorter than 2 characters; an absent name is not checked here.
	if (_nume_c!=null) {
	if (_nume_c.length()<2) _validator.addError(1,"R7","",_validator.fillParams("Nume contribuabil trebuie sa aiba o lungime mai mare de 2 caractere",new Object[] {}));
	}
	/*R13 - if (nerezident=1 and stat_rezidenta==null)*/
	if (_nerezident_f==1 && _stat_rezidenta==null) {
		_validator.addError(1,"R13","",_validator.fillParams("Pentru nerezidenti statul de rezidenta este obligatoriu",new Object[] {}));	
	}
	
	/*R14 - if(nerezident=0 and stat_rezidenta!=null)*/
	if (_nerezident_f==0 && _stat_rezidenta!=null) {
		_validator.addError(1,"R14","",_validator.fillParams("Pentru persoanele care nu sunt nerezidente statul de rezidenta trebuie sa fie null",new Object[] {}));	
	}

	/*R15 - if(nerezident=0 and cif_str!=null)*/
	if (_nerezident_f==0 && _cif_str!=null) {
		_validator.addError(1,"R15","",_validator.fillParams("Pentru persoanele care nu sunt nerezidente CIF-ul din statul de rezidenta trebuie sa fie null",new Object[] {}));	
	}
	/*R15 - if(nerezident=1 and cif_str==null) */
	if (_nerezident_f==1 && _cif_str==null) {
		_validator.addError(1,"R15","",_validator.fillParams("Pentru persoanele care sunt nerezidente CIF-ul din statul de rezidenta este obligatoriu",new Object[] {}));	
	}
	/*R16 - if (cont_bancar<>null)*/
	if (_cont_bancar !=null){
	// The account number is rejected when checkIban returns a negative value.
	if (_validator.checkIban(_cont_bancar)<0)
				_validator.addError(1,"R16","",_validator.fillParams("cont IBAN = @0@ este incorect",new Object[] {_cont_bancar}));		
	}
	/*R_Rdec -  nr_cap11+nr_cap12+nr_cap13+nr_cap14+nr_cap15+nr_cap21+nr_cap22+nr_cap23+nr_d212_oblig_est+nr_d212_oblig_real - 
	daca totul e 0 si declaratia NU e rectificativa => eroare pentru ca declaratia nu contine date*/
	if (_rectif1_f+_rectif2_f==0 &&
	  nr_cap11+nr_cap12+nr_cap13+nr_cap14+nr_cap15+nr_cap21+nr_cap22+nr_cap23+nr_d212_oblig_est+nr_d212_oblig_real==0){
	  _validator.addError(1,"Rdec","",_validator.fillParams("declaratia nu contine date in niciun capitol",new Object[] {})); 
	}
	}

	/**
	 * Clears the sets and returns every attribute and aggregate to null, 0 or false so that values
	 * from a previous document cannot leak into the next one. val is left as is because
	 * aggregation assigns it before each use.
	 */
	public void initialization() {
		_listaUnicitateBifaDestinatie.clear();
		_listaPerechiCategVenit.clear();
		_listaPerechiNormaCategVenit.clear();
		_listaPerechiEstrCategVenit.clear();
		_listaPerechiEstnCategVenit.clear();
		_listaPerechiEstanUnicitate.clear();
		_luna_r = null;
		_luna_r_f = 0;
		_luna_r_ok = false;
		_an_r = null;
		_an_r_f = 0;
		_an_r_ok = false;
		_rectif1 = null;
		_rectif1_f = 0;
		_rectif1_ok = false;
		_rectif2 = null;
		_rectif2_f = 0;
		_rectif2_ok = false;
		_d_rec = null;
		_d_rec_f = 0;
		_d_rec_ok = false;
		_nume_c = null;
		_nume_c_ok = false;
		_adresa_c = null;
		_adresa_c_ok = false;
		_telefon_c = null;
		_telefon_c_ok = false;
		_fax_c = null;
		_fax_c_ok = false;
		_email_c = null;
		_email_c_ok = false;
		_cif = null;
		_cif_f = 0;
		_cif_ok = false;
		_totalPlata_A = null;
		_totalPlata_A_f = 0;
		_totalPlata_A_ok = false;
		_nerezident = null;
		_nerezident_f = 0;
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
		_cif_i_f = 0;
		_cif_i_ok = false;
		_adresa_i = null;
		_adresa_i_ok = false;
		_telefon_i = null;
		_telefon_i_ok = false;
		_fax_i = null;
		_fax_i_ok = false;
		_email_i = null;
		_email_i_ok = false;
nr_cap11 =0;
nr_cap12 =0;
nr_cap13 =0;
nr_cap14 =0;
nr_cap15 =0;
nr_cap21 =0;
nr_cap22 =0;
nr_cap23 =0;
nr_d212_oblig_real=0;
nr_d212_oblig_est=0;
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
