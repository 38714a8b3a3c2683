/*
 * Binds the declaration validator to stored functions of the d212_loader database package through
 * JDBC CallableStatements, on two connections: the one handed to connectDB and a second one
 * obtained by reflection in connectDB2. Each insert method copies the string fields of one data
 * object into its statement after two output slots, executes it, and passes the statement or the
 * exception text to the inherited establishResults, whose return value becomes the method result;
 * every exception is reported at level 4. insertD212 keeps the id and registration values it reads
 * back in fields, and insertD212Con2 then sends them to the second connection, so insertD212 must
 * run first. endDeclaratie closes a declaration by committing or rolling back the second
 * connection, based on the error count and the returned flag.
 */
package norlavan.v0;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**<p><code>Clasa DbAccessImpl</code></p>
* 
* <p>Subclasa a Clasei <code>DECDbAccessRoot</code> care implementeaza legatura cu baza de date.
* </p>
*/

public class DbAccessImpl extends DECDbAccessRoot {
    /////
    // datele specifice validatorului
    /////
	private CallableStatement cstmtEndDeclaratie, cstmtD212, cstmtCap21, cstmtCap22, cstmtD212_oblig,
			                  cstmtCap23, cstmtProduse,  cstmtD212Con2, cstmtCap11Con2, cstmtCap12Con2, cstmtCap13Con2,										
			                  cstmtCap21Con2, cstmtCap22Con2, cstmtD212_obligCon2, cstmtCap23Con2,
			                  cstmtProduseCon2, cstmtDelCon2, cstmtValidariFinaleCon2, cstmtValidariFinale, cstmtOblig, cstmtOblig2; 
	/**
	 * Second connection, null until connectDB2 obtains it; while it is non-null, later connectDB2
	 * calls skip reopening. Every statement whose name ends in Con2 is prepared on it, and
	 * endDeclaratie commits or rolls it back.
	 */
	private Connection      _connection2;

	/**
	 * _id receives the BIGINT output at position 25 of insertD212 and is later sent as text by
	 * insertD212Con2; it stays 0 until an insertD212 call gets as far as reading its outputs.
	 */
	private long          _idDec, _id, _idRezumat1, _judCod, _tsmTip, _smfId;
	/**
	 * Registration number read from output 26 of insertD212 and sent back as input 26 by
	 * insertD212Con2; null until the first such read.
	 */
	String      _numar_inregistrare;
	/**
	 * _codufact_cnp and _tip_intrare hold outputs 28 and 29 of insertD212 and are passed back at
	 * the same positions by insertD212Con2.
	 */
	private String         _apel_dec_data_inregistrare,_wcorectie, _tip_intrare, _codufact_cnp ;
	/**
	 * _data_inregistrare holds output 27 of insertD212 and feeds input 27 of insertD212Con2.
	 */
	String   _data_inregistrare; private String _supl3; 

 	// **********************************************************************************************
 	// ******* INITIALIZARI

	/**
	 * Interfata de conectare la baza de date .
	 * @param conn : obiectul Connection care face conexiunea la BD.
	 * @return String: (eroarea de conectare).
	 */
    public String connectDB(Connection conn) {
		// Result of the whole method: the parent's connection code when every prepareCall
		// succeeds, otherwise the text of whatever was thrown.
		String     sProc = null;
		try { 
			// The parent call comes first because the prepareCall lines below use the inherited
			// _connection; if it is null at that point they throw, and the catch returns that
			// exception text instead of codError.
			String codError = super.connectDB(conn );
			// Each call text starts with a return placeholder, so parameter 1 is the function
			// result; the methods below register it as VARCHAR, register parameter 2 as an INTEGER
			// output and bind their inputs from position 3 on.
			cstmtEndDeclaratie      = _connection.prepareCall("{? = call d212_loader.end_declaratie(?, ?)}");
			// The argument list here must line up with positions 2 to 30 bound by insertD212,
			// including the output slots 25 to 29 in the middle.
			cstmtD212       = _connection.prepareCall("{? = call d212_loader.insert_d212( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			cstmtCap21       = _connection.prepareCall("{? = call d212_loader.insert_cap21(?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?)}");
			cstmtCap22       = _connection.prepareCall("{? = call d212_loader.insert_cap22(?,?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?)}");
			cstmtCap23       = _connection.prepareCall("{? = call d212_loader.insert_cap23(?, ?, ?, ?, ?, ?, ?, ?)}");
			cstmtD212_oblig       = _connection.prepareCall("{? = call d212_loader.insert_d212_oblig(?, ?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			cstmtProduse       = _connection.prepareCall("{? = call d212_loader.insert_produse(?, ?, ?, ?, ?, ?,?,?)}");
			// validari_finale and validari_oblig take a single argument, which the calling methods
			// register as an INTEGER output, so they bind no input at all.
			cstmtValidariFinale        = _connection.prepareCall("{? = call d212_loader.validari_finale(?)}");
			cstmtOblig        = _connection.prepareCall("{? = call d212_loader.validari_oblig(?)}");
			// codError is returned only after every statement has been prepared; a non-null code
			// from the parent does not stop the preparation.
			sProc = codError;
		} catch (Throwable e) {
			sProc = e.toString();
		}	
		return sProc;
	}
    /**
	 * Inregistrarea pentru validarea pe conexiunea a 2-a cu BD .
	 * @param idDec : identificatorul declaratiei in baza de date;
     * @param delAll : daca e diferit de 0, declaratia idDec se sterge pe conexiunea a 2-a.
	 */
    public void connectDB2(
    	    long  idDec,
    	    long delAll
            ) {
		// An existing second connection means the statements below were already prepared, so the
		// call only clears declaration idDec through delete_all when delAll is non-zero, then
		// returns.
		if( _connection2 != null ) { // exista deja conexiunea pentru validari
		   if(delAll != 0L) this.delCon2(idDec);
     	   return;
		}
		// trebuie sa deschid o a doua conexiune
		try {
			// The second connection comes from a static method of a class looked up by name at run
			// time; a missing class or method ends in the catch and is recorded at level 4.
			Class      cl = Class.forName("validator.DECConnection");
			Method met = cl.getMethod("getConnection2", (Class<?>[])null);
			// invoke accepts a null target only for static methods, so getConnection2 must be
			// static; any exception it throws reaches the catch wrapped in an
			// InvocationTargetException.
			_connection2 = (Connection )met.invoke(null, (Object[])null);
			// A null connection is not treated as an exception: the reason is fetched from
			// getEroareConectare and recorded, and _connection2 stays null, so the next connectDB2
			// call tries to open it again.
			if( _connection2 == null ) {
				met = cl.getMethod("getEroareConectare", (Class<?>[])null);
				String eroare =  (String )met.invoke(null, (Object[])null);
				// A null, empty or single-character message, for example " x " trimmed to "x", is
				// replaced by a generic text so the recorded error always has content.
				if(eroare == null || eroare.trim().length()  <= 1) eroare = "eroare conexiune secundara";
	    		this.establishResults(eroare,     4,
	            		"conectare la BD secundara");
				return;
			}
			// The Con2 statements mirror the first-connection ones, plus insert_cap11,
			// insert_cap12, insert_cap13 and delete_all, which are prepared only here; until then
			// they are null and their methods fail into the catch with level 4.
			cstmtD212Con2       = _connection2.prepareCall("{? = call d212_loader.insert_d212( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			cstmtCap11Con2      = _connection2.prepareCall("{? = call d212_loader.insert_cap11( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			cstmtCap12Con2      = _connection2.prepareCall("{? = call d212_loader.insert_cap12(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			cstmtCap13Con2      = _connection2.prepareCall("{? = call d212_loader.insert_cap13(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			cstmtCap21Con2      = _connection2.prepareCall("{? = call d212_loader.insert_cap21(?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?)}");
			cstmtCap22Con2      = _connection2.prepareCall("{? = call d212_loader.insert_cap22(?,?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?)}");
			cstmtCap23Con2      = _connection2.prepareCall("{? = call d212_loader.insert_cap23(?, ?, ?, ?, ?, ?, ?, ?)}");
			cstmtD212_obligCon2 = _connection2.prepareCall("{? = call d212_loader.insert_d212_oblig(?, ?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			cstmtProduseCon2    = _connection2.prepareCall("{? = call d212_loader.insert_produse(?, ?, ?, ?, ?, ?,?,?)}");
			// delete_all is prepared with two arguments after the return value: delCon2 registers
			// position 2 as an INTEGER output and puts the declaration id at position 3.
			cstmtDelCon2       = _connection2.prepareCall("{? = call d212_loader.delete_all(?, ?)}");
			cstmtValidariFinaleCon2        = _connection2.prepareCall("{? = call d212_loader.validari_finale(?)}");
			cstmtOblig2        = _connection2.prepareCall("{? = call d212_loader.validari_oblig(?)}");
     	    // On a fresh connection the clearing of idDec has to wait until this point, because
     	    // cstmtDelCon2 does not exist before the prepareCall above.
     	    if(delAll != 0L) this.delCon2(idDec);	
		} catch (Throwable e) {
			// Any failure while opening or preparing is recorded at level 4 under the same label;
			// the method has no return value, so the error goes only to establishResults.
			this.establishResults(e.toString(),     4,
	        		"conectare la BD secundara");
		}
	}

  	// **********************************************************************************************
 	// ******* AGREGARI LA BAZA DE DATE

	/** Finalizez declaratia (commit sau rollback pe conexiunea a 2-a).
	 * @param numarErori: numarul de erori al declaratiei (negativ daca prelucrarea a esuat);
	 * @return codul eroarii rezultate la apel.
	 */
    public String endDeclaratie(
    		int numarErori) {
		// rez is the VARCHAR result of end_declaratie, or an exception text on failure, and it is
		// replaced by a prefixed text if the commit or rollback itself fails.
		String rez;
		// flagError holds output 2; any value above 1 forces a rollback and a log entry, and every
		// failure in this method sets it to 4.
		int flagError = 0;
		try {
			int ii = 1;
			cstmtEndDeclaratie.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtEndDeclaratie.registerOutParameter(ii++, Types.INTEGER);	
			// The only input is the error count, at position 3, after the two outputs.
			cstmtEndDeclaratie.setInt(ii++,    numarErori);	
			// end_declaratie runs on the first connection, while the commit or rollback below acts
			// on the second one.
			cstmtEndDeclaratie.execute();
    		// Reading the outputs has its own guard, so a failed read still sets the -3 and 4
    		// markers that select a rollback.
    		try {
      			rez = cstmtEndDeclaratie.getString(1);
      			flagError   = cstmtEndDeclaratie.getInt (2);
			} catch (Throwable e) {
				rez = e.toString();
				numarErori   = -3;
				flagError = 4;
			}
		} catch (Throwable e) {
			rez = e.toString();
			numarErori   = -3;
			flagError = 4;
		}	
		// numarErori negativ marcheaza esecul apelului
		try {
	 		// A commit needs a non-negative error count and flagError of at most 1. With
	 		// numarErori 0 and flagError 1 it commits, and numarErori 5 with flagError 0 also
	 		// commits. flagError 2, or numarErori -3 after an exception, rolls back.
	 		if(numarErori >= 0 && flagError <= 1) 
		   		_connection2.commit();
	 		else
	 			_connection2.rollback();
		} catch (Throwable e) {
			// If _connection2 was never opened, the NullPointerException lands here as well, so
			// the result becomes the prefixed text with flagError 4.
			flagError = 4;
			rez = "connection2: " + e.toString();
		}
		// Only outcomes with a flag above 1 reach the log, at level 2; flags 0 and 1 return
		// without logging.
		if(flagError > 1) 
			LogTrace.log("eroare endDeclaratie: " + rez, 2);

		return  rez;
	
    }

	/** Inserez un d212.
	 * @param pObject: datele d212.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertD212(D212 pObject) {
		String rez;
		// sProc labels the procedure in what establishResults records for this call.
		String sProc  = "d212";
		try {
			int ii = 1;
			// Positions 1 and 2 receive the result text and flag; the 22 declaration fields follow
			// at positions 3 to 24, in the order the procedure expects.
			cstmtD212.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtD212.registerOutParameter(ii++, Types.INTEGER);	
			cstmtD212.setString(ii++, pObject._luna_r);	
			cstmtD212.setString(ii++, pObject._an_r);	
			cstmtD212.setString(ii++, pObject._adresa_c);	
			cstmtD212.setString(ii++, pObject._adresa_i);	
			cstmtD212.setString(ii++, pObject._cif);	
			cstmtD212.setString(ii++, pObject._cif_i);	
			cstmtD212.setString(ii++, pObject._cif_str);	
			cstmtD212.setString(ii++, pObject._cont_bancar);	
			cstmtD212.setString(ii++, pObject._d_rec);	
			cstmtD212.setString(ii++, pObject._den_i);	
			cstmtD212.setString(ii++, pObject._email_c);	
			cstmtD212.setString(ii++, pObject._email_i);	
			cstmtD212.setString(ii++, pObject._fax_i);	
			cstmtD212.setString(ii++, pObject._initiala_c);	
			cstmtD212.setString(ii++, pObject._nerezident);	
			cstmtD212.setString(ii++, pObject._nume_c);	
			cstmtD212.setString(ii++, pObject._prenume_c);	
			cstmtD212.setString(ii++, pObject._stat_rezidenta);	
			cstmtD212.setString(ii++, pObject._telefon_c);	
			cstmtD212.setString(ii++, pObject._telefon_i);	
			cstmtD212.setString(ii++, pObject._rectif1);	
			cstmtD212.setString(ii++, pObject._rectif2);
			// Positions 25 to 29 are outputs read back after execute, and the last input, the
			// total, comes after them at position 30.
			cstmtD212.registerOutParameter(ii++, Types.BIGINT);
        	cstmtD212.registerOutParameter(ii++, Types.VARCHAR);
        	cstmtD212.registerOutParameter(ii++, Types.VARCHAR);
        	cstmtD212.registerOutParameter(ii++, Types.VARCHAR);
        	cstmtD212.registerOutParameter(ii++, Types.VARCHAR);
            cstmtD212.setString(ii++, pObject._totalPlata_A);
			cstmtD212.execute();
			// parametrii de iesire incep de la pozitia 25
			ii = 25;
			// These five values are stored in fields rather than returned so that insertD212Con2
			// can send them; a failure before this point leaves the previous call's values in
			// place.
			_id = cstmtD212.getLong(ii++);
        	_numar_inregistrare = cstmtD212.getString(ii++);
        	_data_inregistrare = cstmtD212.getString(ii++);
        	_codufact_cnp  = cstmtD212.getString(ii++);
        	_tip_intrare  = cstmtD212.getString(ii++);
			// establishResults is given the executed statement and the label, and its return value
			// becomes this method's result.
			rez = this.establishResults(cstmtD212, sProc);
		} catch (Throwable e) {
			// Any exception, including a NullPointerException when connectDB never prepared
			// cstmtD212, is recorded at level 4 under the same label.
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un d212.
	 * @param pObject: datele d212.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertD212Con2(D212 pObject) {
		String rez;
		String sProc  = "d212_Con2";
		try {
			int ii = 1;
			cstmtD212Con2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtD212Con2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtD212Con2.setString(ii++, pObject._luna_r);	
			cstmtD212Con2.setString(ii++, pObject._an_r);	
			cstmtD212Con2.setString(ii++, pObject._adresa_c);	
			cstmtD212Con2.setString(ii++, pObject._adresa_i);	
			cstmtD212Con2.setString(ii++, pObject._cif);	
			cstmtD212Con2.setString(ii++, pObject._cif_i);	
			cstmtD212Con2.setString(ii++, pObject._cif_str);	
			cstmtD212Con2.setString(ii++, pObject._cont_bancar);	
			cstmtD212Con2.setString(ii++, pObject._d_rec);	
			cstmtD212Con2.setString(ii++, pObject._den_i);	
			cstmtD212Con2.setString(ii++, pObject._email_c);	
			cstmtD212Con2.setString(ii++, pObject._email_i);	
			cstmtD212Con2.setString(ii++, pObject._fax_i);	
			cstmtD212Con2.setString(ii++, pObject._initiala_c);	
			cstmtD212Con2.setString(ii++, pObject._nerezident);	
			cstmtD212Con2.setString(ii++, pObject._nume_c);	
			cstmtD212Con2.setString(ii++, pObject._prenume_c);	
			cstmtD212Con2.setString(ii++, pObject._stat_rezidenta);	
			cstmtD212Con2.setString(ii++, pObject._telefon_c);	
			cstmtD212Con2.setString(ii++, pObject._telefon_i);	
			cstmtD212Con2.setString(ii++, pObject._rectif1);	
			cstmtD212Con2.setString(ii++, pObject._rectif2);
		 	// Where insertD212 has output parameters, these positions 25 to 29 send the values
		 	// captured by the last insertD212, with the id as decimal text (1234 becomes "1234").
		 	// Called before any insertD212, this sends "0" and four nulls.
		 	cstmtD212Con2.setString(ii++, Long.toString(_id));	
		 	cstmtD212Con2.setString(ii++, _numar_inregistrare);	
		 	cstmtD212Con2.setString(ii++, _data_inregistrare);	
		 	cstmtD212Con2.setString(ii++, _codufact_cnp);	
		 	cstmtD212Con2.setString(ii++, _tip_intrare);	
            // The total stays at position 30, so both d212 variants use one argument layout.
            cstmtD212Con2.setString(ii++, pObject._totalPlata_A);	

			cstmtD212Con2.execute();
			rez = this.establishResults(cstmtD212Con2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap11_.
	 * @param pObject: datele cap11_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap11Con2(Cap11 pObject) {
		String rez;
		String sProc  = "cap11_Con2";
		try {
			int ii = 1;
			// Same layout as the other inserts: two outputs, then the 21 fields at positions 3 to
			// 23.
			cstmtCap11Con2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap11Con2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap11Con2.setString(ii++,  pObject._caen);	
			cstmtCap11Con2.setString(ii++,  pObject._castig);	
			cstmtCap11Con2.setString(ii++,  pObject._categ_venit);	
			cstmtCap11Con2.setString(ii++,  pObject._chelt_deduc);	
			cstmtCap11Con2.setString(ii++,  pObject._cif_orgJN);	
			cstmtCap11Con2.setString(ii++,  pObject._data_doc_autoriz);	
			cstmtCap11Con2.setString(ii++,  pObject._data_incep);	
			cstmtCap11Con2.setString(ii++,  pObject._data_sf);	
			cstmtCap11Con2.setString(ii++,  pObject._den_orgJN);	
			cstmtCap11Con2.setString(ii++,  pObject._descriere_sediu_bun);	
			cstmtCap11Con2.setString(ii++,  pObject._det_ven_net);	
			cstmtCap11Con2.setString(ii++,  pObject._forma_org);	
			cstmtCap11Con2.setString(ii++,  pObject._id_decl);	
			cstmtCap11Con2.setString(ii++,  pObject._nr_doc_autoriz);	
			cstmtCap11Con2.setString(ii++,  pObject._nr_zile_scutite);	
			cstmtCap11Con2.setString(ii++,  pObject._pierdere);	
			cstmtCap11Con2.setString(ii++,  pObject._reg);	
			cstmtCap11Con2.setString(ii++,  pObject._scutire);	
			cstmtCap11Con2.setString(ii++,  pObject._venit_brut);	
			cstmtCap11Con2.setString(ii++,  pObject._venit_net_Rsursa);	
			cstmtCap11Con2.setString(ii++,  pObject._venit_net_anual);	
			// cstmtCap11Con2 is prepared only in connectDB2, so before a successful second
			// connection this line throws and the catch returns a level 4 result.
			cstmtCap11Con2.execute();
			rez = this.establishResults(cstmtCap11Con2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap12_.
	 * @param pObject: datele cap12_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap12Con2(Cap12 pObject) {
		String rez;
		String sProc  = "cap12_Con2";
		try {
			int ii = 1;
			// Nine fields follow the two outputs, at positions 3 to 11; no declaration id is
			// passed from this method.
			cstmtCap12Con2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap12Con2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap12Con2.setString(ii++, pObject._bifa_bursa);	
			cstmtCap12Con2.setString(ii++, pObject._bifa_entitate);	
			cstmtCap12Con2.setString(ii++, pObject._cif_entitate);	
			cstmtCap12Con2.setString(ii++, pObject._cont_entitate);	
			cstmtCap12Con2.setString(ii++, pObject._contract_bursa);	
			cstmtCap12Con2.setString(ii++, pObject._den_entitate);	
			cstmtCap12Con2.setString(ii++, pObject._doc_plata_bursa);	
			cstmtCap12Con2.setString(ii++, pObject._suma_bursa);	
			cstmtCap12Con2.setString(ii++, pObject._suma_entitate);	
			cstmtCap12Con2.execute();
			rez = this.establishResults(cstmtCap12Con2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap13_.
	 * @param pObject: datele cap13_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap13Con2(Cap13 pObject) {
		String rez;
		String sProc  = "cap13_Con2";
		try {
			int ii = 1;
			// Ten fields follow the two outputs, at positions 3 to 12, in the order of the
			// insert_cap13 argument list.
			cstmtCap13Con2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap13Con2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap13Con2.setString(ii++, pObject._str_categ_venit);	
			cstmtCap13Con2.setString(ii++, pObject._str_chelt_deduc);	
			cstmtCap13Con2.setString(ii++, pObject._str_data_incep);	
			cstmtCap13Con2.setString(ii++, pObject._str_data_sf);	
			cstmtCap13Con2.setString(ii++, pObject._str_impozit_platit);	
			cstmtCap13Con2.setString(ii++, pObject._str_impozit_retinut);	
			cstmtCap13Con2.setString(ii++, pObject._str_pierdere_anuala);	
			cstmtCap13Con2.setString(ii++, pObject._str_stat_realiz_v);	
			cstmtCap13Con2.setString(ii++, pObject._str_venit_brut);	
			cstmtCap13Con2.setString(ii++, pObject._str_venit_net_anual);	
			cstmtCap13Con2.execute();
			rez = this.establishResults(cstmtCap13Con2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap21_.
	 * @param pObject: datele cap21_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap21Con2(Cap21 pObject) {
		String rez;
		String sProc  = "cap21_con2";
		try {
			int ii = 1;
			// The binding order matches insertCap21 exactly, positions 3 to 17, since both
			// statements call the same insert_cap21 function.
			cstmtCap21Con2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap21Con2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap21Con2.setString(ii++, pObject._estr_caen);	
			cstmtCap21Con2.setString(ii++, pObject._estr_categ_venit);	
			cstmtCap21Con2.setString(ii++, pObject._estr_chelt_deduc);	
			cstmtCap21Con2.setString(ii++, pObject._estr_data_doc_autoriz);	
			cstmtCap21Con2.setString(ii++, pObject._estr_data_incep);	
			cstmtCap21Con2.setString(ii++, pObject._estr_data_sf);	
			cstmtCap21Con2.setString(ii++, pObject._estr_descriere_sediu_bun);	
			cstmtCap21Con2.setString(ii++, pObject._estr_det_ven_net);	
			cstmtCap21Con2.setString(ii++, pObject._estr_forma_org);	
			cstmtCap21Con2.setString(ii++, pObject._estr_impozit_venit);	
			cstmtCap21Con2.setString(ii++, pObject._estr_nr_doc_autoriz);	
			cstmtCap21Con2.setString(ii++, pObject._estr_nr_zile_scutite);	
			cstmtCap21Con2.setString(ii++, pObject._estr_venit_brut);	
			cstmtCap21Con2.setString(ii++, pObject._estr_venit_net);	
			cstmtCap21Con2.setString(ii++, pObject._estr_venit_impozit);	
			cstmtCap21Con2.execute();
			rez = this.establishResults(cstmtCap21Con2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap22_.
	 * @param pObject: datele cap22_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap22Con2(Cap22 pObject) {
		String rez;
		String sProc  = "cap22_con2";
		try {
			int ii = 1;
			// Same 15 fields at positions 3 to 17 as insertCap22, which calls the same function on
			// the first connection.
			cstmtCap22Con2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap22Con2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap22Con2.setString(ii++, pObject._estn_ajustare);	
			cstmtCap22Con2.setString(ii++, pObject._estn_caen);	
			cstmtCap22Con2.setString(ii++, pObject._estn_categ_venit);	
			cstmtCap22Con2.setString(ii++, pObject._estn_data_doc_autoriz);	
			cstmtCap22Con2.setString(ii++, pObject._estn_data_incep);	
			cstmtCap22Con2.setString(ii++, pObject._estn_data_sf);	
			cstmtCap22Con2.setString(ii++, pObject._estn_descriere_sediu_bun);	
			cstmtCap22Con2.setString(ii++, pObject._estn_forma_org);	
			cstmtCap22Con2.setString(ii++, pObject._estn_impozit);	
			cstmtCap22Con2.setString(ii++, pObject._estn_norma_venit);	
			cstmtCap22Con2.setString(ii++, pObject._estn_nr_camere);	
			cstmtCap22Con2.setString(ii++, pObject._estn_nr_doc_autoriz);	
			cstmtCap22Con2.setString(ii++, pObject._estn_nr_zile_scutite);	
			cstmtCap22Con2.setString(ii++, pObject._estn_venit_net_anual);	
			cstmtCap22Con2.setString(ii++, pObject._estn_venit_impozit);	
			cstmtCap22Con2.execute();
			rez = this.establishResults(cstmtCap22Con2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap23_.
	 * @param pObject: datele cap23_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap23Con2(Cap23 pObject) {
		String rez;
		String sProc  = "cap23_con2";
		try {
			int ii = 1;
			// Seven fields at positions 3 to 9, mirroring insertCap23.
			cstmtCap23Con2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap23Con2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap23Con2.setString(ii++, pObject._estan_data_contr);	
			cstmtCap23Con2.setString(ii++, pObject._estan_forma_org);	
			cstmtCap23Con2.setString(ii++, pObject._estan_incadrare_neimpoz);	
			cstmtCap23Con2.setString(ii++, pObject._estan_judet_activ);	
			cstmtCap23Con2.setString(ii++, pObject._estan_loc_activ);	
			cstmtCap23Con2.setString(ii++, pObject._estan_nr_contr);	
			cstmtCap23Con2.setString(ii++, pObject._estan_zile_scutire);	
			cstmtCap23Con2.execute();
			rez = this.establishResults(cstmtCap23Con2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un d212_oblig pe conexiunea a 2-a.
	 * @param pObject: datele d212_oblig.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertD212_obligCon2(D212_oblig pObject) {
		String rez;
		// The label differs from the first-connection variant, so recorded results show which
		// connection a failure came from.
		String sProc  = "d212_oblig_Con2";
		try {
			int ii = 1;
			// Sixteen fields at positions 3 to 18, in the same order as insertD212_oblig.
			cstmtD212_obligCon2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtD212_obligCon2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtD212_obligCon2.setString(ii++, pObject._cas_bifa_plafon);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblcas_datorat);	
			cstmtD212_obligCon2.setString(ii++, pObject._cas_total_ven_estim);	
			cstmtD212_obligCon2.setString(ii++, pObject._cas_ven_ales);	
			cstmtD212_obligCon2.setString(ii++, pObject._cass_bifa_plafon);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblcass_datorat);	
			cstmtD212_obligCon2.setString(ii++, pObject._cass_total_ven_estim);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblimpoz_total_datorat);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblcas_bonif);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblcass_bonif);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblimpoz_bonif);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblcas_deplata);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblcass_deplata);	
			cstmtD212_obligCon2.setString(ii++, pObject._oblimpoz_deplata);	
			cstmtD212_obligCon2.setString(ii++, pObject._estan_tot_ven_impoz);	
			cstmtD212_obligCon2.setString(ii++, pObject._estan_tot_impozit_anual);	
			cstmtD212_obligCon2.execute();
			rez = this.establishResults(cstmtD212_obligCon2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un produse pe conexiunea a 2-a.
	 * @param pObject: datele produse.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertProduseCon2(Produse pObject) {
		String rez;
		String sProc  = "produse_Con2";
		try {
			int ii = 1;
			// Seven fields at positions 3 to 9, identical to insertProduse apart from the
			// statement used.
			cstmtProduseCon2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtProduseCon2.registerOutParameter(ii++, Types.INTEGER);	
			cstmtProduseCon2.setString(ii++, pObject._codp);	
			cstmtProduseCon2.setString(ii++, pObject._norma_agr);	
			cstmtProduseCon2.setString(ii++, pObject._nr_unit_impoz);	
			cstmtProduseCon2.setString(ii++, pObject._nr_unit_total);	
			cstmtProduseCon2.setString(ii++, pObject._venit_impozabil);	
			cstmtProduseCon2.setString(ii++, pObject._norma_agr_redusa);	
			cstmtProduseCon2.setString(ii++, pObject._nr_unit_neimpoz);	
			cstmtProduseCon2.execute();
			rez = this.establishResults(cstmtProduseCon2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap21_.
	 * @param pObject: datele cap21_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap21(Cap21 pObject) {
		String rez;
		// The labels of the first-connection inserts (cap21_ here, against cap21_con2) keep their
		// results apart from the Con2 ones.
		String sProc  = "cap21_";
		try {
			int ii = 1;
			// Runs on the connection given to connectDB, with the fields bound at positions 3 to
			// 17.
			cstmtCap21.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap21.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap21.setString(ii++, pObject._estr_caen);	
			cstmtCap21.setString(ii++, pObject._estr_categ_venit);	
			cstmtCap21.setString(ii++, pObject._estr_chelt_deduc);	
			cstmtCap21.setString(ii++, pObject._estr_data_doc_autoriz);	
			cstmtCap21.setString(ii++, pObject._estr_data_incep);	
			cstmtCap21.setString(ii++, pObject._estr_data_sf);	
			cstmtCap21.setString(ii++, pObject._estr_descriere_sediu_bun);	
			cstmtCap21.setString(ii++, pObject._estr_det_ven_net);	
			cstmtCap21.setString(ii++, pObject._estr_forma_org);	
			cstmtCap21.setString(ii++, pObject._estr_impozit_venit);	
			cstmtCap21.setString(ii++, pObject._estr_nr_doc_autoriz);	
			cstmtCap21.setString(ii++, pObject._estr_nr_zile_scutite);	
			cstmtCap21.setString(ii++, pObject._estr_venit_brut);	
			cstmtCap21.setString(ii++, pObject._estr_venit_net);	
			cstmtCap21.setString(ii++, pObject._estr_venit_impozit);	
			cstmtCap21.execute();
			rez = this.establishResults(cstmtCap21, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap22_.
	 * @param pObject: datele cap22_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap22(Cap22 pObject) {
		String rez;
		String sProc  = "cap22_";
		try {
			int ii = 1;
			// First-connection insert_cap22, with its 15 fields at positions 3 to 17 after the two
			// outputs.
			cstmtCap22.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap22.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap22.setString(ii++, pObject._estn_ajustare);	
			cstmtCap22.setString(ii++, pObject._estn_caen);	
			cstmtCap22.setString(ii++, pObject._estn_categ_venit);	
			cstmtCap22.setString(ii++, pObject._estn_data_doc_autoriz);	
			cstmtCap22.setString(ii++, pObject._estn_data_incep);	
			cstmtCap22.setString(ii++, pObject._estn_data_sf);	
			cstmtCap22.setString(ii++, pObject._estn_descriere_sediu_bun);	
			cstmtCap22.setString(ii++, pObject._estn_forma_org);	
			cstmtCap22.setString(ii++, pObject._estn_impozit);	
			cstmtCap22.setString(ii++, pObject._estn_norma_venit);	
			cstmtCap22.setString(ii++, pObject._estn_nr_camere);	
			cstmtCap22.setString(ii++, pObject._estn_nr_doc_autoriz);	
			cstmtCap22.setString(ii++, pObject._estn_nr_zile_scutite);	
			cstmtCap22.setString(ii++, pObject._estn_venit_net_anual);	
			cstmtCap22.setString(ii++, pObject._estn_venit_impozit);	
			cstmtCap22.execute();
			rez = this.establishResults(cstmtCap22, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un cap23_.
	 * @param pObject: datele cap23_.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertCap23(Cap23 pObject) {
		String rez;
		String sProc  = "cap23_";
		try {
			int ii = 1;
			// First-connection insert_cap23, with its seven fields at positions 3 to 9.
			cstmtCap23.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtCap23.registerOutParameter(ii++, Types.INTEGER);	
			cstmtCap23.setString(ii++, pObject._estan_data_contr);	
			cstmtCap23.setString(ii++, pObject._estan_forma_org);	
			cstmtCap23.setString(ii++, pObject._estan_incadrare_neimpoz);	
			cstmtCap23.setString(ii++, pObject._estan_judet_activ);	
			cstmtCap23.setString(ii++, pObject._estan_loc_activ);	
			cstmtCap23.setString(ii++, pObject._estan_nr_contr);	
			cstmtCap23.setString(ii++, pObject._estan_zile_scutire);	
			cstmtCap23.execute();
			rez = this.establishResults(cstmtCap23, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un d212_oblig.
	 * @param pObject: datele d212_oblig.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertD212_oblig(D212_oblig pObject) {
		String rez;
		String sProc  = "d212_oblig_";
		try {
			int ii = 1;
			// First-connection insert_d212_oblig; the 16 fields at positions 3 to 18 must keep
			// this order.
			cstmtD212_oblig.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtD212_oblig.registerOutParameter(ii++, Types.INTEGER);	
			cstmtD212_oblig.setString(ii++, pObject._cas_bifa_plafon);	
			cstmtD212_oblig.setString(ii++, pObject._oblcas_datorat);	
			cstmtD212_oblig.setString(ii++, pObject._cas_total_ven_estim);	
			cstmtD212_oblig.setString(ii++, pObject._cas_ven_ales);	
			cstmtD212_oblig.setString(ii++, pObject._cass_bifa_plafon);	
			cstmtD212_oblig.setString(ii++, pObject._oblcass_datorat);	
			cstmtD212_oblig.setString(ii++, pObject._cass_total_ven_estim);	
			cstmtD212_oblig.setString(ii++, pObject._oblimpoz_total_datorat);	
			cstmtD212_oblig.setString(ii++, pObject._oblcas_bonif);	
			cstmtD212_oblig.setString(ii++, pObject._oblcass_bonif);	
			cstmtD212_oblig.setString(ii++, pObject._oblimpoz_bonif);	
			cstmtD212_oblig.setString(ii++, pObject._oblcas_deplata);	
			cstmtD212_oblig.setString(ii++, pObject._oblcass_deplata);	
			cstmtD212_oblig.setString(ii++, pObject._oblimpoz_deplata);	
			cstmtD212_oblig.setString(ii++, pObject._estan_tot_ven_impoz);	
			cstmtD212_oblig.setString(ii++, pObject._estan_tot_impozit_anual);	
			cstmtD212_oblig.execute();
			rez = this.establishResults(cstmtD212_oblig, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/** Inserez un produse.
	 * @param pObject: datele produse.
	 * @return codul eroarii rezultate la apel.
	 */
    public String insertProduse(Produse pObject) {
		String rez;
		String sProc  = "produse_";
		try {
			int ii = 1;
			// First-connection insert_produse; the seven fields go to positions 3 to 9.
			cstmtProduse.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtProduse.registerOutParameter(ii++, Types.INTEGER);	
			cstmtProduse.setString(ii++, pObject._codp);	
			cstmtProduse.setString(ii++, pObject._norma_agr);	
			cstmtProduse.setString(ii++, pObject._nr_unit_impoz);	
			cstmtProduse.setString(ii++, pObject._nr_unit_total);	
			cstmtProduse.setString(ii++, pObject._venit_impozabil);	
			cstmtProduse.setString(ii++, pObject._norma_agr_redusa);	
			cstmtProduse.setString(ii++, pObject._nr_unit_neimpoz);	
			cstmtProduse.execute();
			rez = this.establishResults(cstmtProduse, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

	/**  Stergerea declaratiei din tabele.
	 * @param id: identificatorul declaratiei in baza de date.
	 * @return codul eroarii rezultate la apel.
	 */
    public String delCon2(
    		long id) {
		String rez;
		String sProc  = "del_Con2";
		try {
			int ii = 1;
			cstmtDelCon2.registerOutParameter(ii++, Types.VARCHAR);	
			cstmtDelCon2.registerOutParameter(ii++, Types.INTEGER);	
			// The id goes to the fixed position 3 rather than ii, which holds 3 at this point
			// anyway; both outputs are registered before it, as in the other calls.
			cstmtDelCon2.setLong(3, id);	
			cstmtDelCon2.execute();
			// connectDB2 ignores this return value, so a failed delete there is seen only in what
			// establishResults records.
			rez = this.establishResults(cstmtDelCon2, sProc);
		} catch (Throwable e) {
			rez = this.establishResults(e.toString(), 4, sProc);
		}
		return  rez;
	
    }

 	 /************ VALIDARI FINALE**********************
  	/**
  	* 	 Executa validarile finale pe conexiunea 2 a BD..
  	*  <p>	 
  	*  @return codul eroarii rezultate la apel.
  	*  
  	*/
 public String validariFinaleCon2(

         ) {
  String rez;
  String sProc  = "validariFinaleCon2";
  try {
      int ii = 1;
      // No input is bound: the function's single argument is the INTEGER output at position 2, and
      // the result text arrives at position 1.
      cstmtValidariFinaleCon2.registerOutParameter(ii++, Types.VARCHAR);	
      cstmtValidariFinaleCon2.registerOutParameter(ii++, Types.INTEGER);	
      // cstmtValidariFinaleCon2 exists only after connectDB2 has prepared it; before that this
      // throws and the catch gives a level 4 result.
      cstmtValidariFinaleCon2.execute();
      rez = this.establishResults(cstmtValidariFinaleCon2, sProc);
  } catch (Throwable e) {
      rez = this.establishResults(e.toString(), 4, sProc);
  }
  return  rez;

 }
	  	/******** VALIDARI FINALE */
   	/**
   	* 	 Executa validarile finale .
   	*  <p>	 
   	*  @return codul eroarii rezultate la apel.
   	*  
   	*/
 public String validariFinale(

         ) {
  String rez;
  String sProc  = "validariFinale";
  try {
      int ii = 1;
      cstmtValidariFinale.registerOutParameter(ii++, Types.VARCHAR);	
      cstmtValidariFinale.registerOutParameter(ii++, Types.INTEGER);	
      // Same function as validariFinaleCon2, but on the connection passed to connectDB.
      cstmtValidariFinale.execute();
      rez = this.establishResults(cstmtValidariFinale, sProc);
  } catch (Throwable e) {
      rez = this.establishResults(e.toString(), 4, sProc);
  }
  return  rez;

 }

   	/**
   	* 	 Executa validarile obligatiilor .
   	*  <p>	 
   	*  @return codul eroarii rezultate la apel.
   	*  
   	*/
 public String validariOblig(

         ) {
  String rez;
  String sProc  = "validariOblig";
  try {
      int ii = 1;
      cstmtOblig.registerOutParameter(ii++, Types.VARCHAR);	
      cstmtOblig.registerOutParameter(ii++, Types.INTEGER);	
      // Runs validari_oblig on the first connection with the same two outputs and no inputs.
      cstmtOblig.execute();
      rez = this.establishResults(cstmtOblig, sProc);
  } catch (Throwable e) {
      rez = this.establishResults(e.toString(), 4, sProc);
  }
  return  rez;

 }
   	/**
   	* 	 Executa validarile obligatiilor pe conexiunea 2 a BD.
   	*  @return codul eroarii rezultate la apel.
   	*/
 public String validariOblig2(

         ) {
  String rez;
  String sProc  = "validariOblig2";
  try {
      int ii = 1;
      cstmtOblig2.registerOutParameter(ii++, Types.VARCHAR);	
      cstmtOblig2.registerOutParameter(ii++, Types.INTEGER);	
      // Second-connection counterpart of validariOblig; cstmtOblig2 is null until connectDB2
      // prepares it, and a null statement ends in the level 4 catch.
      cstmtOblig2.execute();
      rez = this.establishResults(cstmtOblig2, sProc);
  } catch (Throwable e) {
      rez = this.establishResults(e.toString(), 4, sProc);
  }
  return  rez;

 }
    
}
