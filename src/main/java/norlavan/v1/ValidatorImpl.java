/*
 * Checks one declaration document tag by tag, using a tag table and a sequence table handed to the
 * parent class, and collects the values of each element into objects created once and reused for
 * later documents. initializareDocument builds or resets those objects. validareStartTag and
 * validareEndTag then pick, for each repeatable section, the slot given by that section's counter,
 * and move the counter on only when the element closes. finalizareDocument copies the collected
 * values into an Info record as parallel arrays, unless a database access object exists. In that
 * case each closed element is written through DbAccessImpl when _writeDB is set, and closing the
 * root runs the final checks and sends a produced file by SSH.
 */
package norlavan.v1;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;
import dec.Params;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Its state lives across documents: the element objects, counters and exists flags stay in fields
 * and are only reset by initializareDocument and by the start of the root tag.
 */
public class ValidatorImpl extends DECValidatorRoot {
// Constante

/*
<xs:element name="d212">
 <xs:element name="Oblig_realizat" minOccurs="0" maxOccurs="1"
 <xs:element name="Oblig_estimat" minOccurs="0" maxOccurs="1"
	<xs:element name="cap11" minOccurs="0" maxOccurs="1000">
	<xs:element name="cap12" minOccurs="0" maxOccurs="1000">
	<xs:element name="cap13" minOccurs="0" maxOccurs="1000">
	<xs:element name="cap14" minOccurs="0" maxOccurs="1000">
	<xs:element name="cap15" minOccurs="0" maxOccurs="1000">
	<xs:element name="cap21" minOccurs="0" maxOccurs="1000">
	<xs:element name="cap22" minOccurs="0" maxOccurs="1000">
	<xs:element name="cap23" minOccurs="0" maxOccurs="100">
			<xs:element name="Produse" minOccurs="0" maxOccurs="20">
*/

static final String DEC_NAMESPACE = "mfp:anaf:dgti:d212:declaratie:v2";

/**
 * These ids are used both in the DECTag entries and in the sequence table below, and as the switch
 * cases of validareStartTag and validareEndTag, so each must stay distinct and the same in all
 * three places.
 */
static final int ID_D212 = 0;
static final int ID_OBLIG_REALIZAT = 1;
static final int ID_OBLIG_ESTIMAT = 2;
static final int ID_CAP11 = 3;
static final int ID_CAP12 = 4;
static final int ID_CAP13 = 5;
static final int ID_CAP14 = 6;
static final int ID_CAP15 = 7;
static final int ID_CAP21 = 8;
static final int ID_CAP22 = 9;
static final int ID_CAP23 = 10;
static final int ID_PRODUSE = 11;

/**
 * The limit for produse appears only in its DECTag entry, negated there; one shared Produse object
 * is reused for every occurrence, so no pool is sized by it.
 */
static final int MAX_OCC_PRODUSE = 20;

/**
 * These limits set both the maxOccurs passed in the DECTag entries and the size of the object
 * pools built in initializareDocument; for example, 1000 here means 1000 Cap11 objects are created
 * on the first document.
 */
static final int MAX_OCC_Cap11 = 1000;
static final int MAX_OCC_Cap12 = 1000;
static final int MAX_OCC_Cap13 = 1000;
static final int MAX_OCC_Cap14 = 1000;
static final int MAX_OCC_Cap15 = 1000;
static final int MAX_OCC_Cap21 = 1000;
static final int MAX_OCC_Cap22 = 1000;
static final int MAX_OCC_Cap23 = 100;

/**
 * The third and fourth constructor arguments match the minOccurs and maxOccurs of the schema
 * comment above, so oblig_realizat is optional and single while cap23 may repeat up to 100 times.
 * d212 is the only entry with 1, 1 and a true last argument. The array is in a different order
 * from the ids, so code should look tags up by id rather than by position.
 */
private static DECTag[] _taguri =
{	new DECTag("oblig_realizat", ID_OBLIG_REALIZAT, 0, 1, false),
	new DECTag("oblig_estimat", ID_OBLIG_ESTIMAT, 0, 1, false),
	new DECTag("d212", ID_D212, 1, 1, true),
	new DECTag("cap11", ID_CAP11, 0, MAX_OCC_Cap11, false),
	new DECTag("cap12", ID_CAP12, 0, MAX_OCC_Cap12, false),
	new DECTag("cap13", ID_CAP13, 0, MAX_OCC_Cap13, false),
	new DECTag("cap14", ID_CAP14, 0, MAX_OCC_Cap14, false),
	new DECTag("cap15", ID_CAP15, 0, MAX_OCC_Cap15, false),
  new DECTag("cap21", ID_CAP21, 0, MAX_OCC_Cap21, false),
	new DECTag("cap22", ID_CAP22, 0, MAX_OCC_Cap22, false),		
	new DECTag("cap23", ID_CAP23, 0, MAX_OCC_Cap23, false),
	new DECTag("produse", ID_PRODUSE, 0, -MAX_OCC_PRODUSE, false)
};

/**
 * Built from the parent's start, startStart, startEnd, endStart and endEnd helpers and passed to
 * init with _taguri. The entries follow the schema order: each capNN start is paired with the d212
 * start, with the ends of oblig_realizat, oblig_estimat and every cap section listed before it,
 * and with its own end, so a repeat of the same section follows its previous end. For example,
 * cap13 lists cap11, cap12 and cap13. produse is paired with the cap23 start instead of d212, and
 * d212's end entry lists the ends of all its direct children.
 */
private static long[] _tabelPrecedenta =
{ start(ID_D212),                              // d212
	startStart(ID_OBLIG_REALIZAT, ID_D212), 
	startStart(ID_OBLIG_ESTIMAT, ID_D212), startEnd(ID_OBLIG_ESTIMAT,ID_OBLIG_REALIZAT),
	startStart(ID_CAP11, ID_D212), startEnd(ID_CAP11,ID_OBLIG_REALIZAT), startEnd(ID_CAP11,ID_OBLIG_ESTIMAT), startEnd(ID_CAP11,ID_CAP11),
	startStart(ID_CAP12, ID_D212), startEnd(ID_CAP12,ID_OBLIG_REALIZAT), startEnd(ID_CAP12,ID_OBLIG_ESTIMAT), startEnd(ID_CAP12,ID_CAP11),
	startEnd(ID_CAP12,ID_CAP12), 
	startStart(ID_CAP13, ID_D212), startEnd(ID_CAP13,ID_OBLIG_REALIZAT), startEnd(ID_CAP13,ID_OBLIG_ESTIMAT), startEnd(ID_CAP13,ID_CAP11),
	startEnd(ID_CAP13,ID_CAP12), startEnd(ID_CAP13,ID_CAP13), 
	startStart(ID_CAP14, ID_D212), startEnd(ID_CAP14,ID_OBLIG_REALIZAT), startEnd(ID_CAP14,ID_OBLIG_ESTIMAT), startEnd(ID_CAP14,ID_CAP11),
	startEnd(ID_CAP14,ID_CAP12), startEnd(ID_CAP14,ID_CAP13), startEnd(ID_CAP14,ID_CAP14), 
	startStart(ID_CAP15, ID_D212), startEnd(ID_CAP15,ID_OBLIG_REALIZAT), startEnd(ID_CAP15,ID_OBLIG_ESTIMAT), 
  startEnd(ID_CAP15,ID_CAP11), startEnd(ID_CAP15,ID_CAP12), startEnd(ID_CAP15,ID_CAP13), startEnd(ID_CAP15,ID_CAP14),
  startEnd(ID_CAP15,ID_CAP15), 
  startStart(ID_CAP21, ID_D212), startEnd(ID_CAP21,ID_OBLIG_REALIZAT), startEnd(ID_CAP21,ID_OBLIG_ESTIMAT), startEnd(ID_CAP21,ID_CAP11),
  startEnd(ID_CAP21,ID_CAP12), startEnd(ID_CAP21,ID_CAP13), startEnd(ID_CAP21,ID_CAP14), startEnd(ID_CAP21,ID_CAP15), startEnd(ID_CAP21,ID_CAP21),
  startStart(ID_CAP22, ID_D212), startEnd(ID_CAP22,ID_OBLIG_REALIZAT), startEnd(ID_CAP22,ID_OBLIG_ESTIMAT), startEnd(ID_CAP22,ID_CAP11),
  startEnd(ID_CAP22,ID_CAP12), startEnd(ID_CAP22,ID_CAP13), startEnd(ID_CAP22,ID_CAP14), startEnd(ID_CAP22,ID_CAP15), 
  startEnd(ID_CAP22,ID_CAP21), startEnd(ID_CAP22,ID_CAP22),
  startStart(ID_CAP23, ID_D212), startEnd(ID_CAP23,ID_OBLIG_REALIZAT), startEnd(ID_CAP23,ID_OBLIG_ESTIMAT), startEnd(ID_CAP23,ID_CAP11),
  startEnd(ID_CAP23,ID_CAP12), startEnd(ID_CAP23,ID_CAP13), startEnd(ID_CAP23,ID_CAP14), startEnd(ID_CAP23,ID_CAP15),
  startEnd(ID_CAP23,ID_CAP21), startEnd(ID_CAP23,ID_CAP22), startEnd(ID_CAP23,ID_CAP23),
  startStart(ID_PRODUSE, ID_CAP23), startEnd(ID_PRODUSE, ID_PRODUSE),
  // Y[tag elem] = start1, start2, ..., end1, end2, ..., end[nr tag - 1] 
  endStart(ID_D212, ID_D212),
  endEnd(ID_D212, ID_OBLIG_REALIZAT),endEnd(ID_D212, ID_OBLIG_ESTIMAT),endEnd(ID_D212,ID_CAP11),endEnd(ID_D212,ID_CAP12),
  endEnd(ID_D212,ID_CAP13),endEnd(ID_D212,ID_CAP14),endEnd(ID_D212,ID_CAP15),endEnd(ID_D212,ID_CAP21),endEnd(ID_D212,ID_CAP22),
  endEnd(ID_D212,ID_CAP23),
		
	endStart(ID_OBLIG_REALIZAT, ID_OBLIG_REALIZAT),
  endStart(ID_OBLIG_ESTIMAT, ID_OBLIG_ESTIMAT),
  endStart(ID_CAP11, ID_CAP11),
	endStart(ID_CAP12, ID_CAP12),
	endStart(ID_CAP13, ID_CAP13),
	endStart(ID_CAP14, ID_CAP14),
	endStart(ID_CAP15, ID_CAP15),
	endStart(ID_CAP21, ID_CAP21),
	endStart(ID_CAP22, ID_CAP22),
	endStart(ID_CAP23, ID_CAP23), endEnd(ID_CAP23,ID_PRODUSE),
	endStart(ID_PRODUSE, ID_PRODUSE)
};




	/**
	 * Stays null until getDbAccess assigns it. finalizareDocument and endDeclaratie both branch or
	 * depend on it being set.
	 */
	private DbAccessImpl _dbObj = null;

//elemente
	D212 _D212 = null;
	Oblig_realizat _oblig_realizat = null;
	Oblig_estimat _oblig_estimat = null;
	/**
	 * Object pools with one slot per allowed occurrence. During parsing the matching _cntCapNN
	 * counter is the index of the element currently open; after the root closes it is the number
	 * of completed elements, and only that prefix of each pool is read.
	 */
	Cap11[] _cap11 = null;
	Cap12[] _cap12 = null;
	Cap13[] _cap13 = null;
	Cap14[] _cap14 = null;
	Cap15[] _cap15 = null;
	Cap21[] _cap21 = null;
	Cap22[] _cap22 = null;
	Cap23[] _cap23 = null;
	Produse _produse = null;

//contoare

	int _cntCap11;
 	/**
 	 * Section counters are zeroed when d212 starts and are incremented in validareEndTag, never in
 	 * validareStartTag. This lets the start and end of one element use the same slot.
 	 */
 	int _cntCap12;
 	int _cntCap13;
 	int _cntCap14;
 	int _cntCap15;
 	int _cntCap21;
 	int _cntCap22;
 	int _cntCap23;
	/**
	 * Zeroed at each cap23 start and incremented at each produse end, so it counts the produse
	 * closed inside the current cap23.
	 */
	int _cntProduse;

//test tag facultativ

	boolean _existsOblig_realizat;
	/**
	 * Set to true when the matching start tag is seen and reset when d212 starts. The oblig flags
	 * decide whether finalizareDocument exports those groups and whether validareEndTag runs the
	 * extra oblig checks on d212 end.
	 */
	boolean _existsOblig_estimat;
	boolean _existsCap11;
	boolean _existsCap12;
	boolean _existsCap13;
	boolean _existsCap14;	
	boolean _existsCap15;
	boolean _existsCap21;
	boolean _existsCap22;
	boolean _existsCap23;


/**
* Constructor.
* Invoca metoda de initializare <code>init</code> a clasei parinte.
*/
public ValidatorImpl()
{
	// Hands the parent the tag definitions, the sequence table and the namespace constant before
	// any document is parsed.
	init(_taguri, _tabelPrecedenta, DEC_NAMESPACE);
}


/**
 * Se apeleaza la inceputul parsarii fiecarui document.
 * Se creaza constructorii si se da atribuirea.
*/
public void initializareDocument()
{
	// The pools are built only on the first call. Later calls reuse the same objects and call
	// setParams on each instead, which avoids about 7100 allocations per document.
	if (_D212 == null)
	{
		// D212 gets a null second argument, while every other element is given _D212 as its second
		// argument.
		_D212 = new D212(this, null);
		_oblig_estimat = new Oblig_estimat(this, _D212);
		_oblig_realizat = new Oblig_realizat(this, _D212);
 		_cap11 = new Cap11[MAX_OCC_Cap11];
		for(int i = 0; i < MAX_OCC_Cap11; i++)
			_cap11[i] = new Cap11(this, _D212);

		_cap12 = new Cap12[MAX_OCC_Cap12];
		for(int i = 0; i < MAX_OCC_Cap12; i++)
			_cap12[i] = new Cap12(this, _D212);

		_cap13 = new Cap13[MAX_OCC_Cap13];
		for(int i = 0; i < MAX_OCC_Cap13; i++)
			_cap13[i] = new Cap13(this, _D212);

		_cap14 = new Cap14[MAX_OCC_Cap14];
		for(int i = 0; i < MAX_OCC_Cap14; i++)
			_cap14[i] = new Cap14(this, _D212);

		_cap15 = new Cap15[MAX_OCC_Cap15];
		for(int i = 0; i < MAX_OCC_Cap15; i++)
			_cap15[i] = new Cap15(this, _D212);

 		_cap21 = new Cap21[MAX_OCC_Cap21];
		for(int i = 0; i < MAX_OCC_Cap21; i++)
			_cap21[i] = new Cap21(this, _D212);

		_cap22 = new Cap22[MAX_OCC_Cap22];
		for(int i = 0; i < MAX_OCC_Cap22; i++)
			_cap22[i] = new Cap22(this, _D212);

		_cap23 = new Cap23[MAX_OCC_Cap23];
		for(int i = 0; i < MAX_OCC_Cap23; i++)
			_cap23[i] = new Cap23(this, _D212);
		// Produse is built with the first Cap23 slot as its second argument, and it is the only
		// element not constructed with _D212.
		_produse = new Produse(this, _cap23[0]);
	}
	else
	{
		// The reset path must call setParams on every slot in each pool, not just on the ones the
		// previous document used, because it does not know the old counters.
		_D212.setParams();
		_oblig_estimat.setParams();
		_oblig_realizat.setParams();
		for(int i = 0; i < MAX_OCC_Cap11; i++)
			_cap11[i].setParams();
		for(int i = 0; i < MAX_OCC_Cap12; i++)
			_cap12[i].setParams();
		for(int i = 0; i < MAX_OCC_Cap13; i++)
			_cap13[i].setParams();
		for(int i = 0; i < MAX_OCC_Cap14; i++)
			_cap14[i].setParams();
		for(int i = 0; i < MAX_OCC_Cap15; i++)
			_cap15[i].setParams();
		for(int i = 0; i < MAX_OCC_Cap21; i++)
			_cap21[i].setParams();
		for(int i = 0; i < MAX_OCC_Cap22; i++)
			_cap22[i].setParams();
		for(int i = 0; i < MAX_OCC_Cap23; i++)
			_cap23[i].setParams();
		_produse.setParams();
	}

}

/**
 * Se apeleaza la terminarea parsarii fiecarui document.
 * Se pun datele in structura <code>info</code>.
*/
public void finalizareDocument(Info info)
{

	// When getDbAccess has created the database object, nothing is copied into info; results are
	// expected to have gone through DbAccessImpl instead.
	if(_dbObj != null)
		return;

	// info.init runs before any field is set, so groups skipped below stay at whatever init
	// leaves.
	info.init();
	// The period is always the fixed type "L", and both _luna and _perioada are filled from the
	// same _luna_r value.
	info._tipPerioada = "L";
	info._luna = adjustString(_D212._luna_r);
	info._perioada = adjustString(_D212._luna_r);
	info._an = adjustString(_D212._an_r);
	// Any nonzero _extractValuesFlag stops after the period and year. validareStartTag turns the
	// value 1 into 2 at the d212 start, and both values end here.
	if(_extractValuesFlag != 0)
		return;

	info._rec = adjustString(_D212._d_rec);
	info._numeDeclar = adjustString(_D212._nume_c);
	info._adresa = adjustString(_D212._adresa_c);
	info._telefon = adjustString(_D212._telefon_c);
	info._fax = adjustString(_D212._fax_c);
	info._mail = adjustString(_D212._email_c);
	info._cif = adjustString(_D212._cif);
	info._sumaControl = adjustString(_D212._totalPlata_A);

	info.setValue("rectif1", adjustString(_D212._rectif1));
	info.setValue("rectif2", adjustString(_D212._rectif2));
	info.setValue("nerezident", adjustString(_D212._nerezident));
	info.setValue("stat_rezidenta", adjustString(_D212._stat_rezidenta));
	info.setValue("cif_str", adjustString(_D212._cif_str));
	info.setValue("cont_bancar", adjustString(_D212._cont_bancar));
	info.setValue("den_i", adjustString(_D212._den_i));
	info.setValue("cif_i", adjustString(_D212._cif_i));
	info.setValue("adresa_i", adjustString(_D212._adresa_i));
	info.setValue("telefon_i", adjustString(_D212._telefon_i));
	info.setValue("fax_i", adjustString(_D212._fax_i));
	info.setValue("email_i", adjustString(_D212._email_i));

	// The oblig_realizat values are exported only if that tag appeared in this document. Otherwise
	// these keys are not set at all, rather than being set from the reused object's stale or reset
	// fields.
	if(_existsOblig_realizat)
	{
		info.setValue("cas_total_ven", adjustString(_oblig_realizat._cas_total_ven));
		info.setValue("cas_baza", adjustString(_oblig_realizat._cas_baza));
		info.setValue("cas_datorat", adjustString(_oblig_realizat._cas_datorat));
		info.setValue("cass_ven_indp", adjustString(_oblig_realizat._cass_ven_indp));
		info.setValue("cass_ven_dpi", adjustString(_oblig_realizat._cass_ven_dpi));
		info.setValue("cass_ven_asc", adjustString(_oblig_realizat._cass_ven_asc));
		info.setValue("cass_ven_cfb", adjustString(_oblig_realizat._cass_ven_cfb));
		info.setValue("cass_ven_inv", adjustString(_oblig_realizat._cass_ven_inv));
		info.setValue("cass_ven_asp", adjustString(_oblig_realizat._cass_ven_asp));
		info.setValue("cass_ven_alt", adjustString(_oblig_realizat._cass_ven_alt));
		info.setValue("cass_total_ven", adjustString(_oblig_realizat._cass_total_ven));
		info.setValue("cass_baza", adjustString(_oblig_realizat._cass_baza));
		info.setValue("cass_datorat", adjustString(_oblig_realizat._cass_datorat));
		info.setValue("real_venit_net", adjustString(_oblig_realizat._real_venit_net));
		info.setValue("real_cas", adjustString(_oblig_realizat._real_cas));
		info.setValue("real_venit_net_impozabil", adjustString(_oblig_realizat._real_venit_net_impozabil));
		info.setValue("real_venit_net_redus", adjustString(_oblig_realizat._real_venit_net_redus));
		info.setValue("real_impozit_datorat", adjustString(_oblig_realizat._real_impozit_datorat));
		info.setValue("oblimpoz_real_total", adjustString(_oblig_realizat._oblimpoz_real_total));
		info.setValue("oblimpoz_real_bonif_martie", adjustString(_oblig_realizat._oblimpoz_real_bonif_martie));
		info.setValue("platimpoz_real_dec15", adjustString(_oblig_realizat._platimpoz_real_dec15));
		info.setValue("oblimpoz_real_bonif", adjustString(_oblig_realizat._oblimpoz_real_bonif));
		info.setValue("oblimpoz_real_deplata", adjustString(_oblig_realizat._oblimpoz_real_deplata));
		info.setValue("oblimpoz_real_derecuperat", adjustString(_oblig_realizat._oblimpoz_real_derecuperat));
		info.setValue("oblcas_real_bonif_martie", adjustString(_oblig_realizat._oblcas_real_bonif_martie));
		info.setValue("platcas_real_dec15", adjustString(_oblig_realizat._platcas_real_dec15));
		info.setValue("oblcas_real_bonif", adjustString(_oblig_realizat._oblcas_real_bonif));
		info.setValue("oblcas_real_deplata", adjustString(_oblig_realizat._oblcas_real_deplata));
		info.setValue("oblcas_real_derecuperat", adjustString(_oblig_realizat._oblcas_real_derecuperat));
		info.setValue("oblcass_real_bonif_martie", adjustString(_oblig_realizat._oblcass_real_bonif_martie));
		info.setValue("platcass_real_dec15", adjustString(_oblig_realizat._platcass_real_dec15));
		info.setValue("oblcass_real_bonif", adjustString(_oblig_realizat._oblcass_real_bonif));
		info.setValue("oblcass_real_deplata", adjustString(_oblig_realizat._oblcass_real_deplata));
		info.setValue("oblcass_real_derecuperat", adjustString(_oblig_realizat._oblcass_real_derecuperat));
	}

	// The same rule applies to oblig_estimat: its keys are set only when the tag was present.
	if(_existsOblig_estimat)
	{
		info.setValue("cas_total_ven_estim", adjustString(_oblig_estimat._cas_total_ven_estim));
		info.setValue("cas_ven_ales", adjustString(_oblig_estimat._cas_ven_ales));
		info.setValue("oblcas_datorat", adjustString(_oblig_estimat._oblcas_datorat));
		info.setValue("cas_bifa_plafon", adjustString(_oblig_estimat._cas_bifa_plafon));
		info.setValue("cass_total_ven_estim", adjustString(_oblig_estimat._cass_total_ven_estim));
		info.setValue("bifa_venit_peste_plafon", adjustString(_oblig_estimat._bifa_venit_peste_plafon));
		info.setValue("bifa_venit_sub_plafon", adjustString(_oblig_estimat._bifa_venit_sub_plafon));
		info.setValue("oblcass_venit_datorat", adjustString(_oblig_estimat._oblcass_venit_datorat));
		info.setValue("bifa_fara_venit", adjustString(_oblig_estimat._bifa_fara_venit));
		info.setValue("oblcass_fara_venit_datorat", adjustString(_oblig_estimat._oblcass_fara_venit_datorat));
		info.setValue("oblimpoz_est_total", adjustString(_oblig_estimat._oblimpoz_est_total));
		info.setValue("oblimpoz_est_bonif", adjustString(_oblig_estimat._oblimpoz_est_bonif));
		info.setValue("oblimpoz_est_deplata", adjustString(_oblig_estimat._oblimpoz_est_deplata));
		info.setValue("oblcas_est_bonif", adjustString(_oblig_estimat._oblcas_est_bonif));
		info.setValue("oblcas_est_deplata", adjustString(_oblig_estimat._oblcas_est_deplata));
		info.setValue("oblcass_est_total", adjustString(_oblig_estimat._oblcass_est_total));
		info.setValue("oblcass_est_bonif", adjustString(_oblig_estimat._oblcass_est_bonif));
		info.setValue("oblcass_est_deplata", adjustString(_oblig_estimat._oblcass_est_deplata));
		info.setValue("estan_tot_ven_impoz", adjustString(_oblig_estimat._estan_tot_ven_impoz));
		info.setValue("estan_tot_impozit_anual", adjustString(_oblig_estimat._estan_tot_impozit_anual));
	}

	// Each Cap11 field becomes its own array sized by _cntCap11. Index i in every array belongs to
	// the same cap11 element, so for three cap11 elements, venit_brut[2] and impozit11[2] both
	// come from _cap11[2]. With no cap11 the arrays are empty, not null.
	String scutire[] = new String[_cntCap11];
	String reg[] = new String[_cntCap11];
	String categVenit[] = new String[_cntCap11];
	String detVenNet[] = new String[_cntCap11];
	String formaOrg[] = new String[_cntCap11];
	String modFormaOrg[] = new String[_cntCap11];
	String caen[] = new String[_cntCap11];
	String descriereSediuBun[] = new String[_cntCap11];
	String nrDocAutoriz[] = new String[_cntCap11];
	String dataDocAutoriz[] = new String[_cntCap11];
	String dataIncep[] = new String[_cntCap11];
	String dataSf[] = new String[_cntCap11];
	String nrZileScutite[] = new String[_cntCap11];
	String venitBrut[] = new String[_cntCap11];
	String cheltDeduc[] = new String[_cntCap11];
	String venitNetAnual[] = new String[_cntCap11];
	String venitRecalculat[] = new String[_cntCap11];
	String venitRedus[] = new String[_cntCap11];
	String pierderePrecedenta[] = new String[_cntCap11];
	String castig[] = new String[_cntCap11];
	String pierdere[] = new String[_cntCap11];
	String impozit11[] = new String[_cntCap11];

	// The assignment order inside the loop differs from the setValue order below. This is harmless
	// because every array is filled before any is stored.
	for(int i=0; i < _cntCap11; i++)
	{
		scutire[i] = adjustString(_cap11[i]._scutire);
		reg[i] = adjustString(_cap11[i]._reg);
		categVenit[i] = adjustString(_cap11[i]._categ_venit);
		detVenNet[i] = adjustString(_cap11[i]._det_ven_net);
		formaOrg[i] = adjustString(_cap11[i]._forma_org);
		modFormaOrg[i] = adjustString(_cap11[i]._mod_forma_org);
		caen[i] = adjustString(_cap11[i]._caen);
		descriereSediuBun[i] = adjustString(_cap11[i]._descriere_sediu_bun);
		nrDocAutoriz[i] = adjustString(_cap11[i]._nr_doc_autoriz);
		dataDocAutoriz[i] = adjustString(_cap11[i]._data_doc_autoriz);
		dataIncep[i] = adjustString(_cap11[i]._data_incep);
		dataSf[i] = adjustString(_cap11[i]._data_sf);
		nrZileScutite[i] = adjustString(_cap11[i]._nr_zile_scutite);
		venitBrut[i] = adjustString(_cap11[i]._venit_brut);
		cheltDeduc[i] = adjustString(_cap11[i]._chelt_deduc);
		venitNetAnual[i] = adjustString(_cap11[i]._venit_net_anual);
		pierdere[i] = adjustString(_cap11[i]._pierdere);
		castig[i] = adjustString(_cap11[i]._castig);
		pierderePrecedenta[i] = adjustString(_cap11[i]._pierdere_precedenta);
		venitRecalculat[i] = adjustString(_cap11[i]._venit_recalculat);
		venitRedus[i] = adjustString(_cap11[i]._venit_redus);
		impozit11[i] = adjustString(_cap11[i]._impozit11);
	}

	info.setValue("scutire", scutire);
	info.setValue("reg", reg);
	info.setValue("categ_venit", categVenit);
	info.setValue("det_ven_net", detVenNet);
	info.setValue("forma_org", formaOrg);
	info.setValue("mod_forma_org", modFormaOrg);
	info.setValue("caen", caen);
	info.setValue("descriere_sediu_bun", descriereSediuBun);
	info.setValue("nr_doc_autoriz", nrDocAutoriz);
	info.setValue("data_doc_autoriz", dataDocAutoriz);
	info.setValue("data_incep", dataIncep);
	info.setValue("data_sf", dataSf);
	info.setValue("nr_zile_scutite", nrZileScutite);
	info.setValue("venit_brut", venitBrut);
	info.setValue("chelt_deduc", cheltDeduc);
	info.setValue("venit_net_anual", venitNetAnual);
	info.setValue("pierdere_precedenta", pierderePrecedenta);
	info.setValue("venit_recalculat", venitRecalculat);
	info.setValue("venit_redus", venitRedus);
	info.setValue("castig", castig);
	info.setValue("pierdere", pierdere);
	info.setValue("impozit11", impozit11);
		

	// The cap12 fields are exported the same way, as parallel arrays of length _cntCap12 read from
	// the first _cntCap12 pool slots.
	String normaCategVenit[] = new String[_cntCap12];	
	String normaNrCamere[] = new String[_cntCap12];	
	String normaFormaOrg[] = new String[_cntCap12];	
	String normaCaen[] = new String[_cntCap12];	
	String normaDescriereSediuBun[] = new String[_cntCap12];	
	String normaNrDocAutoriz[] = new String[_cntCap12];	
	String normaDataDocAutoriz[] = new String[_cntCap12];	
	String normaDataIncep[] = new String[_cntCap12];	
	String normaDataSf[] = new String[_cntCap12];	
	String normaDataSusp[] = new String[_cntCap12];	
	String normaNrZileScutite[] = new String[_cntCap12];	
	String realNormaVenit[] = new String[_cntCap12];	
	String realAjustare[] = new String[_cntCap12];	
	String realVenitNetAnual[] = new String[_cntCap12];	
	String realVenitImpozit[] = new String[_cntCap12];	
	String realImpozit[] = new String[_cntCap12];	

	for(int i=0; i < _cntCap12; i++)
	{
		normaCategVenit[i] = adjustString(_cap12[i]._norma_categ_venit);	
		normaNrCamere[i] = adjustString(_cap12[i]._norma_nr_camere);	
		normaFormaOrg[i] = adjustString(_cap12[i]._norma_forma_org);	
		normaCaen[i] = adjustString(_cap12[i]._norma_caen);	
		normaDescriereSediuBun[i] = adjustString(_cap12[i]._norma_descriere_sediu_bun);	
		normaNrDocAutoriz[i] = adjustString(_cap12[i]._norma_nr_doc_autoriz);	
		normaDataDocAutoriz[i] = adjustString(_cap12[i]._norma_data_doc_autoriz);	
		normaDataIncep[i] = adjustString(_cap12[i]._norma_data_incep);	
		normaDataSf[i] = adjustString(_cap12[i]._norma_data_sf);	
		normaDataSusp[i] = adjustString(_cap12[i]._norma_data_susp);	
		normaNrZileScutite[i] = adjustString(_cap12[i]._norma_nr_zile_scutite);	
		realNormaVenit[i] = adjustString(_cap12[i]._real_norma_venit);	
		realAjustare[i] = adjustString(_cap12[i]._real_ajustare);	
		realVenitNetAnual[i] = adjustString(_cap12[i]._real_venit_net_anual);	
		realVenitImpozit[i] = adjustString(_cap12[i]._real_venit_impozit);	
		realImpozit[i] = adjustString(_cap12[i]._real_impozit);	
	}	


	info.setValue("norma_categ_venit", normaCategVenit);
	info.setValue("norma_nr_camere", normaNrCamere);
	info.setValue("norma_forma_org", normaFormaOrg);
	info.setValue("norma_caen", normaCaen);
	info.setValue("norma_descriere_sediu_bun", normaDescriereSediuBun);
	info.setValue("norma_nr_doc_autoriz", normaNrDocAutoriz);
	info.setValue("norma_data_doc_autoriz", normaDataDocAutoriz);
	info.setValue("norma_data_incep", normaDataIncep);
	info.setValue("norma_data_sf", normaDataSf);
	info.setValue("norma_data_susp", normaDataSusp);
	info.setValue("norma_nr_zile_scutite", normaNrZileScutite);
	info.setValue("real_norma_venit", realNormaVenit);
	info.setValue("real_ajustare", realAjustare);
	info.setValue("real_venit_net_anual", realVenitNetAnual);
	info.setValue("real_venit_impozit", realVenitImpozit);
	info.setValue("real_impozit", realImpozit);

	// The cap13 arrays are built the same way, with length _cntCap13.
	String denOrgJN[] = new String[_cntCap13];
	String cifOrgJN[] = new String[_cntCap13];
	String jocVenitBrut[] = new String[_cntCap13];
	String jocImpozit[] = new String[_cntCap13];
	String categVenit13[] = new String[_cntCap13];

	for(int i=0; i < _cntCap13; i++)
	{
		denOrgJN[i] = adjustString(_cap13[i]._den_orgJN);
		cifOrgJN[i] = adjustString(_cap13[i]._cif_orgJN);
		jocVenitBrut[i] = adjustString(_cap13[i]._joc_venit_brut);
		jocImpozit[i] = adjustString(_cap13[i]._joc_impozit);
		categVenit13[i] = adjustString(_cap13[i]._categ_venit_13);		
	}	
	info.setValue("den_orgJN", denOrgJN);
	info.setValue("cif_orgJN", cifOrgJN);
	info.setValue("joc_venit_brut", jocVenitBrut);
	info.setValue("joc_impozit", jocImpozit);
	info.setValue("categ_venit_13", categVenit13);

	// The cap14 arrays are built the same way, with length _cntCap14.
	String strStatRealizV[] = new String[_cntCap14];
	String strCategVenit[] = new String[_cntCap14];
	String dublaImpunere[] = new String[_cntCap14];
	String strDataIncep[] = new String[_cntCap14];
	String strDataSf[] = new String[_cntCap14];
	String strVenitBrut[] = new String[_cntCap14];
	String strCheltDeduc[] = new String[_cntCap14];
	String strVenitNetAnual[] = new String[_cntCap14];
	String strPierdereAnuala[] = new String[_cntCap14];
	String strPierderePrecedenta[] = new String[_cntCap14];
	String strVenitRecalculat[] = new String[_cntCap14];
	String strImpozitDatoratRo[] = new String[_cntCap14];
	String strImpozitPlatit[] = new String[_cntCap14];
	String strCreditFiscal[] = new String[_cntCap14];
	String strDifImpozitDatorat[] = new String[_cntCap14];

	for(int i=0; i < _cntCap14; i++)
	{
		strStatRealizV[i] = adjustString(_cap14[i]._str_stat_realiz_v);
		strCategVenit[i] = adjustString(_cap14[i]._str_categ_venit);
		dublaImpunere[i] = adjustString(_cap14[i]._dubla_impunere);
		strDataIncep[i] = adjustString(_cap14[i]._str_data_incep);
		strDataSf[i] = adjustString(_cap14[i]._str_data_sf);
		strVenitBrut[i] = adjustString(_cap14[i]._str_venit_brut);
		strCheltDeduc[i] = adjustString(_cap14[i]._str_chelt_deduc);
		strVenitNetAnual[i] = adjustString(_cap14[i]._str_venit_net_anual);
		strPierdereAnuala[i] = adjustString(_cap14[i]._str_pierdere_anuala);
		strPierderePrecedenta[i] = adjustString(_cap14[i]._str_pierdere_precedenta);
		strVenitRecalculat[i] = adjustString(_cap14[i]._str_venit_recalculat);
		strImpozitDatoratRo[i] = adjustString(_cap14[i]._str_impozit_datorat_Ro);
		strImpozitPlatit[i] = adjustString(_cap14[i]._str_impozit_platit);
		strCreditFiscal[i] = adjustString(_cap14[i]._str_credit_fiscal);
		strDifImpozitDatorat[i] = adjustString(_cap14[i]._str_dif_impozit_datorat);
	}	


	info.setValue("str_stat_realiz_v", strStatRealizV);
	info.setValue("str_categ_venit", strCategVenit);
	info.setValue("dubla_impunere", dublaImpunere);
	info.setValue("str_data_incep", strDataIncep);
	info.setValue("str_data_sf", strDataSf);
	info.setValue("str_venit_brut", strVenitBrut);
	info.setValue("str_chelt_deduc", strCheltDeduc);
	info.setValue("str_venit_net_anual", strVenitNetAnual);
	info.setValue("str_pierdere_anuala", strPierdereAnuala);
	info.setValue("str_pierdere_precedenta", strPierderePrecedenta);
	info.setValue("str_venit_recalculat", strVenitRecalculat);
	info.setValue("str_impozit_datorat_Ro", strImpozitDatoratRo);
	info.setValue("str_impozit_platit", strImpozitPlatit);
	info.setValue("str_credit_fiscal", strCreditFiscal);
	info.setValue("str_dif_impozit_datorat", strDifImpozitDatorat);

	// The cap15 arrays are built the same way, with length _cntCap15.
	String bifaDestinatie[] = new String[_cntCap15];
	String denEntitate[] = new String[_cntCap15];
	String cifEntitate[] = new String[_cntCap15];
	String contEntitate[] = new String[_cntCap15];
	String contractBursa[] = new String[_cntCap15];
	String docPlataBursa[] = new String[_cntCap15];
	String suma[] = new String[_cntCap15];

	for(int i=0; i < _cntCap15; i++)
	{
		bifaDestinatie[i] = adjustString(_cap15[i]._bifa_destinatie);
		denEntitate[i] = adjustString(_cap15[i]._den_entitate);
		cifEntitate[i] = adjustString(_cap15[i]._cif_entitate);
		contEntitate[i] = adjustString(_cap15[i]._cont_entitate);
		contractBursa[i] = adjustString(_cap15[i]._contract_bursa);
		docPlataBursa[i] = adjustString(_cap15[i]._doc_plata_bursa);
		suma[i] = adjustString(_cap15[i]._suma);
	}
	info.setValue("bifa_destinatie", bifaDestinatie);
	info.setValue("den_entitate", denEntitate);
	info.setValue("cif_entitate", cifEntitate);
	info.setValue("cont_entitate", contEntitate);
	info.setValue("contract_bursa", contractBursa);
	info.setValue("doc_plata_bursa", docPlataBursa);
	info.setValue("suma", suma);

	// The cap21 arrays are built the same way, with length _cntCap21.
	String estrCategVenit[] = new String[_cntCap21];
	String estrBifaChirie[] = new String[_cntCap21];
	String estrDetVenNet[] = new String[_cntCap21];
	String estrFormaOrg[] = new String[_cntCap21];
	String estrModFormaOrg[] = new String[_cntCap21];
	String estrCaen[] = new String[_cntCap21];
	String estrDescriereSediuBun[] = new String[_cntCap21];
	String estrNrDocAutoriz[] = new String[_cntCap21];
	String estrDataDocAutoriz[] = new String[_cntCap21];
	String estrDataIncep[] = new String[_cntCap21];
	String estrDataSf[] = new String[_cntCap21];
	String estrDataSusp[] = new String[_cntCap21];
	String estrNrZileScutite[] = new String[_cntCap21];
	String estrVenitBrut[] = new String[_cntCap21];
	String estrCheltDeduc[] = new String[_cntCap21];
	String estrVenitNet[] = new String[_cntCap21];
	String estrVenitImpozit[] = new String[_cntCap21];
	String estrImpozitVenit[] = new String[_cntCap21];

	for(int i=0; i < _cntCap21; i++)
	{
		estrCategVenit[i] = adjustString(_cap21[i]._estr_categ_venit);
		estrBifaChirie[i] = adjustString(_cap21[i]._estr_bifa_chirie);
		estrDetVenNet[i] = adjustString(_cap21[i]._estr_det_ven_net);
		estrFormaOrg[i] = adjustString(_cap21[i]._estr_forma_org);
		estrModFormaOrg[i] = adjustString(_cap21[i]._estr_mod_forma_org);
		estrCaen[i] = adjustString(_cap21[i]._estr_caen);
		estrDescriereSediuBun[i] = adjustString(_cap21[i]._estr_descriere_sediu_bun);
		estrNrDocAutoriz[i] = adjustString(_cap21[i]._estr_nr_doc_autoriz);
		estrDataDocAutoriz[i] = adjustString(_cap21[i]._estr_data_doc_autoriz);
		estrDataIncep[i] = adjustString(_cap21[i]._estr_data_incep);
		estrDataSf[i] = adjustString(_cap21[i]._estr_data_sf);
		estrDataSusp[i] = adjustString(_cap21[i]._estr_data_susp);
		estrNrZileScutite[i] = adjustString(_cap21[i]._estr_nr_zile_scutite);
		estrVenitBrut[i] = adjustString(_cap21[i]._estr_venit_brut);
		estrCheltDeduc[i] = adjustString(_cap21[i]._estr_chelt_deduc);
		estrVenitNet[i] = adjustString(_cap21[i]._estr_venit_net);
		estrVenitImpozit[i] = adjustString(_cap21[i]._estr_venit_impozit);
		estrImpozitVenit[i] = adjustString(_cap21[i]._estr_impozit_venit);
	}	
	info.setValue("estr_categ_venit", estrCategVenit);
	info.setValue("estr_bifa_chirie", estrBifaChirie);
	info.setValue("estr_det_ven_net", estrDetVenNet);
	info.setValue("estr_forma_org", estrFormaOrg);
	info.setValue("estr_mod_forma_org", estrModFormaOrg);
	info.setValue("estr_caen", estrCaen);
	info.setValue("estr_descriere_sediu_bun", estrDescriereSediuBun);
	info.setValue("estr_nr_doc_autoriz", estrNrDocAutoriz);
	info.setValue("estr_data_doc_autoriz", estrDataDocAutoriz);
	info.setValue("estr_data_incep", estrDataIncep);
	info.setValue("estr_data_sf", estrDataSf);
	info.setValue("estr_data_susp", estrDataSusp);
	info.setValue("estr_nr_zile_scutite", estrNrZileScutite);
	info.setValue("estr_venit_brut", estrVenitBrut);
	info.setValue("estr_chelt_deduc", estrCheltDeduc);
	info.setValue("estr_venit_net", estrVenitNet);
	info.setValue("estr_venit_impozit", estrVenitImpozit);
	info.setValue("estr_impozit_venit", estrImpozitVenit);

	// The cap22 arrays are built the same way, with length _cntCap22.
	String estnCategVenit[] = new String[_cntCap22];
	String estnNrCamere[] = new String[_cntCap22];
	String estnFormaOrg[] = new String[_cntCap22];
	String estnCaen[] = new String[_cntCap22];
	String estnDescriereSediuBun[] = new String[_cntCap22];
	String estnNrDocAutoriz[] = new String[_cntCap22];
	String estnDataDocAutoriz[] = new String[_cntCap22];
	String estnDataIncep[] = new String[_cntCap22];
	String estnDataSf[] = new String[_cntCap22];
	String estnDataSusp[] = new String[_cntCap22];
	String estnNrZileScutite[] = new String[_cntCap22];
	String estnNormaVenit[] = new String[_cntCap22];
	String estnAjustare[] = new String[_cntCap22];
	String estnVenitNetAnual[] = new String[_cntCap22];
	String estnVenitImpozit[] = new String[_cntCap22];
	String estnImpozit[] = new String[_cntCap22];

	for(int i=0; i < _cntCap22; i++)
	{
		estnCategVenit[i] = adjustString(_cap22[i]._estn_categ_venit);
		estnNrCamere[i] = adjustString(_cap22[i]._estn_nr_camere);
		estnFormaOrg[i] = adjustString(_cap22[i]._estn_forma_org);
		estnCaen[i] = adjustString(_cap22[i]._estn_caen);
		estnDescriereSediuBun[i] = adjustString(_cap22[i]._estn_descriere_sediu_bun);
		estnNrDocAutoriz[i] = adjustString(_cap22[i]._estn_nr_doc_autoriz);
		estnDataDocAutoriz[i] = adjustString(_cap22[i]._estn_data_doc_autoriz);
		estnDataIncep[i] = adjustString(_cap22[i]._estn_data_incep);
		estnDataSf[i] = adjustString(_cap22[i]._estn_data_sf);
		estnDataSusp[i] = adjustString(_cap22[i]._estn_data_susp);
		estnNrZileScutite[i] = adjustString(_cap22[i]._estn_nr_zile_scutite);
		estnNormaVenit[i] = adjustString(_cap22[i]._estn_norma_venit);
		estnAjustare[i] = adjustString(_cap22[i]._estn_ajustare);
		estnVenitNetAnual[i] = adjustString(_cap22[i]._estn_venit_net_anual);
		estnVenitImpozit[i] = adjustString(_cap22[i]._estn_venit_impozit);
		estnImpozit[i] = adjustString(_cap22[i]._estn_impozit);
	}	
	info.setValue("estn_categ_venit", estnCategVenit);
	info.setValue("estn_nr_camere", estnNrCamere);
	info.setValue("estn_forma_org", estnFormaOrg);
	info.setValue("estn_caen", estnCaen);
	info.setValue("estn_descriere_sediu_bun", estnDescriereSediuBun);
	info.setValue("estn_nr_doc_autoriz", estnNrDocAutoriz);
	info.setValue("estn_data_doc_autoriz", estnDataDocAutoriz);
	info.setValue("estn_data_incep", estnDataIncep);
	info.setValue("estn_data_sf", estnDataSf);
	info.setValue("estn_data_susp", estnDataSusp);
	info.setValue("estn_nr_zile_scutite", estnNrZileScutite);
	info.setValue("estn_norma_venit", estnNormaVenit);
	info.setValue("estn_ajustare", estnAjustare);
	info.setValue("estn_venit_net_anual", estnVenitNetAnual);
	info.setValue("estn_venit_impozit", estnVenitImpozit);
	info.setValue("estn_impozit", estnImpozit);

	// The cap23 arrays are built the same way, with length _cntCap23.
	String estanFormaOrg[] = new String[_cntCap23];
	String estanNrContr[] = new String[_cntCap23];
	String estanDataContr[] = new String[_cntCap23];
	String estanZileScutire[] = new String[_cntCap23];
	String estanJudetActiv[] = new String[_cntCap23];
	String estanLocActiv[] = new String[_cntCap23];
	String estanIncadrareNeimpoz[] = new String[_cntCap23];
	String estanVenitDistribuit[] = new String[_cntCap23];
	// This is an Object array, not a String array, because it carries each Cap23's _prod value as
	// it is, without adjustString.
	Object cap23Prod[] = new Object[_cntCap23];

	for(int i=0; i < _cntCap23; i++)
	{
		estanFormaOrg[i] = adjustString(_cap23[i]._estan_forma_org);
		estanNrContr[i] = adjustString(_cap23[i]._estan_nr_contr);
		estanDataContr[i] = adjustString(_cap23[i]._estan_data_contr);
		estanZileScutire[i] = adjustString(_cap23[i]._estan_zile_scutire);
		estanJudetActiv[i] = adjustString(_cap23[i]._estan_judet_activ);
		estanLocActiv[i] = adjustString(_cap23[i]._estan_loc_activ);
		estanIncadrareNeimpoz[i] = adjustString(_cap23[i]._estan_incadrare_neimpoz);
		estanVenitDistribuit[i] = adjustString(_cap23[i]._estan_venit_distribuit);
		// The reference itself is stored, so the value seen through info is whatever _prod holds
		// on the pooled Cap23 object.
		cap23Prod[i] = _cap23[i]._prod;
	}	
	info.setValue("estan_forma_org", estanFormaOrg);
	info.setValue("cap23_prod", cap23Prod);
	info.setValue("estan_nr_contr", estanNrContr);
	info.setValue("estan_data_contr", estanDataContr);
	info.setValue("estan_zile_scutire", estanZileScutire);
	info.setValue("estan_judet_activ", estanJudetActiv);
	info.setValue("estan_loc_activ", estanLocActiv);
	info.setValue("estan_incadrare_neimpoz", estanIncadrareNeimpoz);
	info.setValue("estan_venit_distribuit", estanVenitDistribuit);

}


/**
 * Creating the DbAccessImpl here sets _dbObj. That switches finalizareDocument to its early
 * return, and it is what the database calls in the tag handlers and endDeclaratie rely on.
 */
protected DECDbAccessRoot getDbAccess()
{
	_dbObj = new DbAccessImpl();
	return _dbObj;
}

/**
 * Se apeleaza la inceputul fiecarui tag.
 * @param tagId codul tagului
 * @return 0
 * Se executa actiunile specifice tagului (extragere atribute simple).
*/
public int validareStartTag(int tagId)
{
// Every branch returns 0, and unknown ids fall through the empty default.
switch (tagId)
{

 // Opening the root is the per-document reset point for the flags and counters shared with
 // validareEndTag and finalizareDocument. Without it, counts from the previous document would
 // carry over into the reused pools.
 case ID_D212 :
	// The connection is opened with the declaration id from _info before any insert below uses
	// _dbObj.
	if(_writeDB)
		_dbObj.connectDB2(_info._decId, _option);
	_existsOblig_realizat = false;
	_existsOblig_estimat = false;
	_existsCap11 = false;
	_existsCap12 = false;
	_existsCap13 = false;
	_existsCap14 = false;
	_existsCap15 = false;
	_existsCap21 = false;
	_existsCap22 = false;
	_existsCap23 = false;
	_cntCap11 = 0;
	_cntCap12 = 0;
	_cntCap13 = 0;
	_cntCap14 = 0;
	_cntCap15 = 0;
	_cntCap21 = 0;
	_cntCap22 = 0;
	_cntCap23 = 0;
	// initialization runs before checkTag(0), and this order is the same for every element handled
	// here.
	_D212.initialization();
	_D212.checkTag(0);
	// The flag is moved from 1 to 2 after the root tag has been checked. finalizareDocument treats
	// 1 and 2 alike, since it stops on any nonzero value.
	if(_extractValuesFlag == 1)
		_extractValuesFlag = 2;
	// The root row is inserted at its start tag, before any child is seen. The two inserts run in
	// a fixed order, first insertD212 and then insertD212Con2.
	if(_writeDB)
		_dbObj.insertD212(_D212);
	if(_writeDB)
		_dbObj.insertD212Con2(_D212);
	break;

case ID_OBLIG_REALIZAT :
	_existsOblig_realizat = true;
	_oblig_realizat.initialization();
	_oblig_realizat.checkTag(0);
	break;

case ID_OBLIG_ESTIMAT :
	_existsOblig_estimat = true;
	_oblig_estimat.initialization();
	_oblig_estimat.checkTag(0);
	break;

// The slot used is the current count, which is the number of cap11 already closed. For example,
// after two cap11 ends _cntCap11 is 2, so this start prepares _cap11[2], and the matching end tag
// reads the same slot.
case ID_CAP11 :
	_existsCap11 = true; 
	_cap11[_cntCap11].initialization();
	_cap11[_cntCap11].checkTag(0);
	break;

case ID_CAP12 :
	_existsCap12 = true; 
	_cap12[_cntCap12].initialization();
	_cap12[_cntCap12].checkTag(0);
	break;

 case ID_CAP13 :
	_existsCap13 = true; 
	_cap13[_cntCap13].initialization();
	_cap13[_cntCap13].checkTag(0);
	break;
	
 case ID_CAP14 :
	_existsCap14 = true; 
	_cap14[_cntCap14].initialization();
	_cap14[_cntCap14].checkTag(0);
	break;
case ID_CAP15 :
	_existsCap15 = true; 
	_cap15[_cntCap15].initialization();
	_cap15[_cntCap15].checkTag(0);
	break;

case ID_CAP21 :
	_existsCap21 = true; 
	_cap21[_cntCap21].initialization();
	_cap21[_cntCap21].checkTag(0);
	break;

case ID_CAP22 :
	_existsCap22 = true; 
	_cap22[_cntCap22].initialization();
	_cap22[_cntCap22].checkTag(0);
	break;

// Besides preparing its slot, a cap23 start zeroes the produse counter, because produse elements
// are nested inside each cap23.
case ID_CAP23 :
	_existsCap23 = true;
	_cntProduse = 0; 
	_cap23[_cntCap23].initialization();
	_cap23[_cntCap23].checkTag(0);
	// Unlike the other sections, cap23 is written to the database at its start, before its produse
	// children are inserted at their own end tags. Its end tag only aggregates and counts.
	if(_writeDB)
		_dbObj.insertCap23(_cap23[_cntCap23]);
	if(_writeDB)
		_dbObj.insertCap23Con2(_cap23[_cntCap23]);
	break;

// A single Produse object serves every occurrence. It is re-initialised here and written out at
// each end tag before the next one overwrites it.
case ID_PRODUSE :
	_produse.initialization();
	_produse.checkTag(0);
	break;

default :
}

return 0;
} //validareStartTag()

/**
 * Se apeleaza la terminarea fiecarui tag.
 * @param tagId codul tagului
 * @return 0
 * Se executa actiunile specifice tagului (extragere atribute simple si validarea lor)
 * + tratare cazurilor speciale (inserare doc in DB, etc).
*/
public int validareEndTag(int tagId)
{
// resultPath, decId and fileName are used only by the d212 branch.
String resultPath = null;
long decId = 0;
String fileName = null;

switch (tagId) {

case ID_D212:
  // aggregation runs first, so the _rectif1_f and _rectif2_f values tested next reflect the whole
  // root element.
  _D212.aggregation(0); 
	// When _rectif1_f is 1 and no oblig_realizat was seen, an extra database check runs; the
	// estimate check follows the same rule with _rectif2_f and oblig_estimat.
	if(_writeDB && _D212._rectif1_f == 1 && !_existsOblig_realizat){
	  _dbObj.validariObligReal();
	}
	if(_writeDB && _D212._rectif2_f == 1 && !_existsOblig_estimat){
	  _dbObj.validariObligEst();
	}
	// The same two conditions are tested again to run the second pair of checks. These follow the
	// first pair, so validariObligReal and validariObligEst both run before validariObligReal2 and
	// validariObligEst2.
	if(_writeDB && _D212._rectif1_f == 1 && !_existsOblig_realizat){
		_dbObj.validariObligReal2();
	}
	if(_writeDB && _D212._rectif2_f == 1 && !_existsOblig_estimat){
		_dbObj.validariObligEst2();
	}
	// validariFinaleCon2 runs before validariFinale. Only validariFinale returns a file name, and
	// a null name means no transfer is attempted.
	if(_writeDB)
	  _dbObj.validariFinaleCon2();
	if(_writeDB)
	  fileName = _dbObj.validariFinale();
	if (_writeDB && fileName != null) {
	   	decId = _info._decId;
	   	resultPath = Params.getProperty("sursaZipPath");
	   	resultPath = padPath(resultPath);
	   	// The directory is split by the last two decimal digits of the declaration id,
	   	// zero-padded. For example, decId 1234567 gives 1234567 % 100 = 67, so "67"; decId 1205
	   	// gives 5, so "05". padPath adds the trailing separator after both the base path and the
	   	// two-digit folder.
	   	resultPath = padPath(resultPath + ((decId % 100L < 10) ? "0" : "") + Long.toString(decId % 100L));
	   	// Params.establishPath then builds the final .zip path from that folder and decId.
	   	resultPath = Params.establishPath(resultPath, decId, ".zip");
	   	String err = null;
	   	String sshString = null;
	   	sshString = Params.getPath("caleSsh");
	   	// A missing or blank caleSsh is reported as an error, and the method returns at once. The
	   	// trimmed value is kept for use below.
	   	if (sshString == null || (sshString = sshString.trim()).equals("")) {
	   		addError(1, "RTransfer", "", "Eroare lipsa parametru caleSsh in fisierul de configurare", 3);
	   		// This return leaves validareEndTag directly with 0, skipping the transfer but nothing
	   		// else, since the other d212 steps have already run.
	   		return 0;
	   	} 
	   	else {
	   		try {
	   			sshString = padPath(sshString);
	   			sshString += fileName;
	   			// The transfer class is loaded by name at run time, so this code has no
	   			// compile-time dependency on validator.TransferSSH. If the class or method is
	   			// absent, the call fails only here.
	   			Class transferClass = Class.forName("validator.TransferSSH");
	   			Method putGivenSSH = transferClass.getMethod("putGivenSSH", String.class, String.class, String.class);
	   			// The method is invoked with a null receiver, so it is called as a static method
	   			// with the protocol string, the local zip path and the remote path. A non-null
	   			// return is taken as an error text.
	   			err = (String) putGivenSSH.invoke(null, "ssh", resultPath, sshString); 
	   		}
	   		catch (Throwable t) {
	   			// Any failure, from loading, lookup or the call itself, is turned into an error
	   			// text, so the end-tag handler does not throw because of the transfer.
	   			err = "eroare apel metoda putGivenSSH: " + t.toString();
	   		}
	   		// Both transfer failures and the missing-parameter case are reported through addError
	   		// with the same RTransfer code, instead of being thrown.
	   		if (err != null) 
	   			addError(1, "RTransfer", "", err, 3); 
	   	}
	}
	break;

// Both oblig groups are aggregated and then inserted at their end tags, with the plain insert
// before the Con2 insert.
case ID_OBLIG_REALIZAT:
	_oblig_realizat.aggregation(0);
	if(_writeDB)
		_dbObj.insertOblig_realizat(_oblig_realizat);
	if(_writeDB)
		_dbObj.insertOblig_realizatCon2(_oblig_realizat);
	break;

case ID_OBLIG_ESTIMAT:
	_oblig_estimat.aggregation(0);
	if(_writeDB)
		_dbObj.insertOblig_estimat(_oblig_estimat);
	if(_writeDB)
		_dbObj.insertOblig_estimatCon2(_oblig_estimat);
	break;

case ID_CAP11:
	// aggregation and both inserts use the slot at the current count. Only afterwards does the
	// counter move on, which frees the next slot for the following cap11 start.
	_cap11[_cntCap11].aggregation(0);
	if(_writeDB)
		_dbObj.insertCap11(_cap11[_cntCap11]);
	if(_writeDB)
		_dbObj.insertCap11Con2(_cap11[_cntCap11]);
	// After this increment, _cntCap11 equals the number of completed cap11 elements, which is the
	// length finalizareDocument uses for its arrays.
	_cntCap11++;
	break;

case ID_CAP12:
	_cap12[_cntCap12].aggregation(0);
	if(_writeDB)
		_dbObj.insertCap12(_cap12[_cntCap12]);
	if(_writeDB)
		_dbObj.insertCap12Con2(_cap12[_cntCap12]);
	_cntCap12++;
	break;

case ID_CAP13:
	_cap13[_cntCap13].aggregation(0);
	if(_writeDB)
		_dbObj.insertCap13(_cap13[_cntCap13]);
	if(_writeDB)
		_dbObj.insertCap13Con2(_cap13[_cntCap13]);
	_cntCap13++;
	break;

case ID_CAP14:
	_cap14[_cntCap14].aggregation(0);
	if(_writeDB)
		_dbObj.insertCap14(_cap14[_cntCap14]);
	if(_writeDB)
		_dbObj.insertCap14Con2(_cap14[_cntCap14]);
	_cntCap14++;
	break;

case ID_CAP15:
	_cap15[_cntCap15].aggregation(0);
	if(_writeDB)
		_dbObj.insertCap15(_cap15[_cntCap15]);
	if(_writeDB)
		_dbObj.insertCap15Con2(_cap15[_cntCap15]);
	_cntCap15++;
	break;

case ID_CAP21:
	_cap21[_cntCap21].aggregation(0);
	if(_writeDB)
		_dbObj.insertCap21(_cap21[_cntCap21]);
	if(_writeDB)
		_dbObj.insertCap21Con2(_cap21[_cntCap21]);
	_cntCap21++;
	break;

case ID_CAP22:
	_cap22[_cntCap22].aggregation(0);
	if(_writeDB)
		_dbObj.insertCap22(_cap22[_cntCap22]);
	if(_writeDB)
		_dbObj.insertCap22Con2(_cap22[_cntCap22]);
	_cntCap22++;
	break;

// cap23 is not inserted here, because that happened at its start tag. Only aggregation and the
// count step remain.
case ID_CAP23:
	_cap23[_cntCap23].aggregation(0);
	_cntCap23++;
	break;

// The shared Produse object is aggregated and written before the next produse start re-initialises
// it.
case ID_PRODUSE:
	_produse.aggregation(0);
	if(_writeDB)
		_dbObj.insertProduse(_produse);
	if(_writeDB)
		_dbObj.insertProduseCon2(_produse);
	_cntProduse++;
	break;

default:
}

return 0;
}


/**
 * Delegates to _dbObj without a null check, so it needs getDbAccess to have run first.
 */
protected void endDeclaratie(int numarErori)
{
	_dbObj.endDeclaratie(numarErori);
}


// adauga separatorul de cale la final, daca lipseste
private static String padPath (String s) {
	// A null input is returned unchanged rather than turned into a separator.
	if (s == null)
		return s;
	// Either slash kind counts as a trailing separator. For example, "/data/zip" becomes
	// "/data/zip" plus File.separator, while "C:\zip\" is returned as it is.
	if (!s.endsWith("/") && !s.endsWith("\\"))
		return s + File.separator;
	return s;
}

} //end class ValidatorImpl
