/*
 * Loads one D212 declaration through stored-function calls in the d212_loader_v1 package, over two
 * JDBC connections: the inherited primary _connection and a secondary one fetched by reflection.
 * connectDB prepares the primary statements and connectDB2 prepares the secondary ("Con2") copies;
 * each statement is a single object reused for every call. insertD212 must run before
 * insertD212Con2, because it captures the generated id and registration values that the secondary
 * insert then sends as inputs. After the section inserts, the validation calls run, and
 * endDeclaratie ends the batch by committing or rolling back the secondary connection. Each method
 * turns any Throwable into an establishResults call with severity 4, so no exception reaches the
 * caller.
 */
package norlavan.v1;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.lang.reflect.Method;
import java.sql.CallableStatement;

/**
 * Builds on DECDbAccessRoot for the primary _connection and for establishResults, which receives
 * either an executed statement plus a label or an error text plus severity 4 and a label.
 */
public class DbAccessImpl extends DECDbAccessRoot {
	// statements
	private CallableStatement cstmtEndDeclaratie,
		cstmtD212, cstmtOblig_realizat, cstmtOblig_estimat,
		cstmtCap11, cstmtCap12, cstmtCap13, cstmtCap14, cstmtCap15,
		cstmtCap21, cstmtCap22, cstmtCap23, cstmtProduse,
		cstmtValidariFinale,
		cstmtD212Con2, cstmtOblig_realizatCon2, cstmtOblig_estimatCon2,
		cstmtCap11Con2, cstmtCap12Con2, cstmtCap13Con2, cstmtCap14Con2, cstmtCap15Con2,
		cstmtCap21Con2, cstmtCap22Con2, cstmtCap23Con2, cstmtProduseCon2,
		cstmtDelCon2, 
		cstmtValidariFinaleCon2,
		cstmtObligReal, cstmtObligReal2, cstmtObligEst, cstmtObligEst2 ;
	/**
	 * Secondary connection, null until connectDB2 obtains it; while it stays null every Con2
	 * statement field is also null, so the Con2 methods fail with a NullPointerException that
	 * their catch reports.
	 */
	private java.sql.Connection _connection2;
	/**
	 * Only _id is used in the code shown: insertD212 fills it from out parameter 25, and
	 * insertD212Con2 forwards it as a string.
	 */
	private long _idDec, _id, _idRezumat1, _judCod, _tsmTip, _smfId;
	/**
	 * Registration number and date read back from out parameters 26 and 27 of insert_D212, then
	 * copied into the secondary insert.
	 */
	String _numar_inregistrare, _data_inregistrare;
	/**
	 * _codufact_cnp and _tip_intrare come from out parameters 28 and 29 of insert_D212 and go to
	 * the same positions of the secondary insert.
	 */
	private String _apel_dec_data_inregistrare, _wcorectie, _tip_intrare, _codufact_cnp,
	_supl3;
	
	public DbAccessImpl() {
		super();
	}
	
  /**
   * Connects the base class first, then prepares every primary statement on _connection. The base
   * result codError is returned only when all preparations succeed; if any prepareCall throws, for
   * instance because _connection is still null, the method returns that exception's text instead.
   */
  @Override
  public String connectDB(java.sql.Connection connection)
  {
   	try
   	{
		String codError = super.connectDB( connection );
		
		// end_declaratie is prepared on the primary connection, although endDeclaratie commits or
		// rolls back the secondary one.
		cstmtEndDeclaratie = _connection.prepareCall("{? = call d212_loader_v1.end_declaratie(?, ?)}");

		// In every call string the leading "? =" is parameter 1 (the VARCHAR result) and the first
		// placeholder inside the parentheses is parameter 2 (an INTEGER out), so here the 28 inner
		// placeholders give indexes 1 to 29. Adding a column means changing the placeholder count
		// here and in connectDB2, plus the setter indexes in both insert methods.
		cstmtD212 = _connection.prepareCall("{? = call d212_loader_v1.insert_D212(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

		// 35 inner placeholders: out 2, then 34 inputs at indexes 3 to 36 set by
		// insertOblig_realizat.
		cstmtOblig_realizat = _connection.prepareCall("{? = call d212_loader_v1.insert_oblig_realizat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

		cstmtOblig_estimat = _connection.prepareCall("{? = call d212_loader_v1.insert_oblig_estimat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
		
		cstmtCap11 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap11(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

		cstmtCap12 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap12(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

		cstmtCap13 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap13(?, ?, ?, ?, ?, ?)}");

		cstmtCap14 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap14(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

		cstmtCap15 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap15(?, ?, ?, ?, ?, ?, ?, ?)}");
		
		cstmtCap21 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap21(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
		
		cstmtCap22 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap22(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

		cstmtCap23 = _connection.prepareCall("{? = call d212_loader_v1.insert_cap23(?, ?, ?, ?, ?, ?, ?, ?, ?)}");

		cstmtProduse = _connection.prepareCall("{? = call d212_loader_v1.insert_produse(?, ?, ?, ?, ?, ?, ?, ?)}");
		
		// The validation functions take one parameter, and it is registered as the INTEGER out, so
		// no input is passed.
		cstmtValidariFinale = _connection.prepareCall("{? = call d212_loader_v1.validari_finale(?)}");

		cstmtObligReal = _connection.prepareCall("{? = call d212_loader_v1.validari_oblig_real(?)}");
		
		cstmtObligEst = _connection.prepareCall("{? = call d212_loader_v1.validari_oblig_est(?)}");
		
  		// The base result is returned even when non-null, so the caller has to inspect it.
  		return codError;
   	 } catch (Throwable e) {return e.toString();}
  } 
  

  /**
   * Makes the secondary connection ready and, when delFirst is non-zero, calls delCon2(id) to
   * clear earlier rows. The method returns nothing; failures are only reported through
   * establishResults with severity 4 and the label "conectare la BD secundara".
   */
  public void connectDB2(long id, long delFirst)
  {	  
  	// Once connected, later calls skip the lookup and the preparation and only honour delFirst.
  	// After a failed attempt _connection2 stays null, so the next call tries again.
  	if( _connection2 != null ) {
		if (delFirst != 0)
			delCon2(id);
		return;
  	}
	  	String eroare = null;
  		try {
  			// the secondary connection is obtained by reflection from the validator
  			Class clsConn = Class.forName( "validator.DECConnection");
  			// getConnection and getEroareConectare are static methods, so invoke gets a null
  			// target; a missing class or method throws and goes to the outer catch.
  			Method mthGetC = clsConn.getMethod("getConnection",
  			    new Class[] {String.class});
  			_connection2 = (java.sql.Connection)mthGetC.invoke(null, new Object[] {"connection2"});
  			// A null connection means the lookup failed; the validator's own error text is fetched
  			// so the report can say why.
  			if( _connection2 == null ) {
  				Method mthErma = clsConn.getMethod("getEroareConectare", new Class[]{ });
  				eroare = (String) mthErma.invoke(null, new Object[]{ });
  				// Error texts shorter than two characters after trimming are replaced by the fixed
  				// message. For example, null, "" or " x " (which trims to "x", length 1) all give
  				// "eroare conexiune secundara".
  				establishResults( (eroare==null||eroare.trim().length()<=1) ? "eroare conexiune secundara" : eroare,
  						4, "conectare la BD secundara");
  				return;
  			}
  			
	  		// The Con2 statements repeat the primary call strings with the same placeholder
	  		// counts, so each Con2 insert uses the same parameter indexes as its primary twin.
	  		cstmtD212Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_D212(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,? ,? ,?)}");

	  		cstmtOblig_realizatCon2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_oblig_realizat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

	  		cstmtOblig_estimatCon2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_oblig_estimat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			
	  		cstmtCap11Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap11(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

	  		cstmtCap12Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap12(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

	  		cstmtCap13Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap13(?, ?, ?, ?, ?, ?)}");

	  		cstmtCap14Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap14(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

	  		cstmtCap15Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap15(?, ?, ?, ?, ?, ?, ?, ?)}");
			
	  		cstmtCap21Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap21(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			
	  		cstmtCap22Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap22(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

	  		cstmtCap23Con2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_cap23(?, ?, ?, ?, ?, ?, ?, ?, ?)}");

	  		cstmtProduseCon2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.insert_produse(?, ?, ?, ?, ?, ?, ?, ?)}");

	  		// delete_all exists only on the secondary connection: out 2, id at 3.
	  		cstmtDelCon2 = _connection2.prepareCall(
	  				"{? = call d212_loader_v1.delete_all(?, ?)}");
			
	  		cstmtValidariFinaleCon2 = _connection2.prepareCall("{? = call d212_loader_v1.validari_finale(?)}");

			cstmtObligReal2 = _connection2.prepareCall("{? = call d212_loader_v1.validari_oblig_real(?)}");
			
	  		cstmtObligEst2 = _connection2.prepareCall("{? = call d212_loader_v1.validari_oblig_est(?)}");

	  		// The delete runs only after cstmtDelCon2 has been prepared just above; on the
	  		// early-return path at the top of the method it reuses the statement from the first
	  		// connection.
	  		if (delFirst != 0)
				delCon2(id);
		} catch( Throwable e ) {establishResults( e.toString(), 4,
				"conectare la BD secundara");}

  } 

	/**
	 * Closes the declaration: passes numarErori to end_declaratie, reads back a message and a
	 * severity, then commits the secondary connection only when there were no errors, and rolls it
	 * back otherwise. Returns the message, which may be the procedure's text, an exception text,
	 * or null if the procedure returns null.
	 */
	public String endDeclaratie(int numarErori) {
		int errSeverity = 0;
	    String msg = "finalizari declaratie";
	    CallableStatement cstmt=null;
	    java.sql.Connection cnn=null;
	  	try {
	  		cstmt = cstmtEndDeclaratie;
	    	// cnn is assigned before execute, so the commit or rollback below targets _connection2
	    	// even when the call itself fails.
	    	cnn = _connection2;
	    	// Indexes: 1 is the returned VARCHAR message, 2 the INTEGER severity out, 3 the
	    	// caller's error count as input.
	    	cstmt.registerOutParameter(1,java.sql.Types.VARCHAR);
	    	cstmt.registerOutParameter(2,java.sql.Types.INTEGER);
	    	cstmt.setInt(3, numarErori);
	    	cstmt.execute();
		    // A failure while reading the outputs is handled like a failed call, so the
		    // transaction is not committed with half-read results.
		    try {
		    	msg=cstmt.getString( 1 );
		    	errSeverity=cstmt.getInt( 2 );
		    } catch( Throwable ex ) {numarErori=-3; errSeverity=4; msg=ex.toString();}
		    
		} catch( Throwable e ) {
			// Setting numarErori to -3 and errSeverity to 4 forces the rollback branch below,
			// whatever count the caller passed.
			numarErori=-3; errSeverity=4; msg=e.toString();
		}
		
	  	// The commit needs both numarErori >= 0 and errSeverity <= 1. Examples: count 0 and
	  	// severity 1 commits; count 0 and severity 2 rolls back; count 5 and severity 0 commits,
	  	// since only negative counts block; count -1 rolls back.
	  	try {
		    // arunc tot daca e eroare (exceptie sau val : -1)
	  		if( numarErori >= 0 && errSeverity <= 1 ) cnn.commit();
	  		else cnn.rollback();
	  	} catch( Throwable e ) {
	  		// A commit or rollback that throws, including the NullPointerException when
	  		// _connection2 was never set, becomes severity 4 with a "connection2: " prefix, so it
	  		// gets logged.
	  		errSeverity=4; msg="connection2: " + e.toString();
	  	}

		// Only severities above 1 are logged, at level 2; severities 0 and 1 pass silently.
		if( errSeverity > 1 )
			LogTrace.log("eroare endDeclaratie: " + msg, 2);
		return msg;
	}			
  
  /**
   * Inserts the D212 header row on the primary connection and keeps the values the database
   * generates for it, which insertD212Con2 needs.
   */
  public String insertD212(D212 d212)
  {
   	try
   	{
   		// JDBC requires out parameters to be registered before execute. They are registered again
   		// on every call because this statement object is shared by all calls.
   		cstmtD212.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtD212.registerOutParameter(2,java.sql.Types.INTEGER);
   		
   		// Indexes 3 to 24 carry the 22 header fields in the order the insert_D212 signature
   		// expects; moving one index shifts every value after it.
   		cstmtD212.setString(3,d212._luna_r);
   		cstmtD212.setString(4,d212._an_r);
		cstmtD212.setString(5,d212._rectif1);
		cstmtD212.setString(6,d212._rectif2);
   		cstmtD212.setString(7,d212._d_rec);
		cstmtD212.setString(8,d212._nume_c);
		cstmtD212.setString(9,d212._adresa_c);
		cstmtD212.setString(10,d212._telefon_c);
		cstmtD212.setString(11,d212._fax_c);
		cstmtD212.setString(12,d212._email_c);
		cstmtD212.setString(13,d212._cif);
		cstmtD212.setString(14,d212._totalPlata_A);
		cstmtD212.setString(15,d212._nerezident);
		cstmtD212.setString(16,d212._stat_rezidenta);
		cstmtD212.setString(17,d212._cif_str);
		cstmtD212.setString(18,d212._cont_bancar);
		cstmtD212.setString(19,d212._den_i);
		cstmtD212.setString(20,d212._cif_i);
		cstmtD212.setString(21,d212._adresa_i);
		cstmtD212.setString(22,d212._telefon_i);
		cstmtD212.setString(23,d212._fax_i);
		cstmtD212.setString(24,d212._email_i);
		
		// Indexes 25 to 29 are outputs: a BIGINT id followed by four VARCHAR values.
		cstmtD212.registerOutParameter(25,java.sql.Types.BIGINT);
   		cstmtD212.registerOutParameter(26,java.sql.Types.VARCHAR);
   		cstmtD212.registerOutParameter(27,java.sql.Types.VARCHAR);
   		cstmtD212.registerOutParameter(28,java.sql.Types.VARCHAR);
   		cstmtD212.registerOutParameter(29,java.sql.Types.VARCHAR);
   		
   		cstmtD212.execute();
	   	// These fields are only set when execute succeeds. If it throws, they keep the values from
	   	// the previous declaration, or 0 and null if there was none.
	   	_id = cstmtD212.getLong( 25 );
	   	_numar_inregistrare = cstmtD212.getString( 26 );
	   	_data_inregistrare = cstmtD212.getString( 27 );
	   	_codufact_cnp = cstmtD212.getString( 28 );
	   	_tip_intrare = cstmtD212.getString( 29 );
  		
   		
   		// The statement still holds outputs 1 and 2, which establishResults receives along with
   		// the label.
   		return establishResults( cstmtD212, "D212" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "D212" );
  	}
  }    

  
  /**
   * Writes the same header to the secondary connection, but sends the five values captured by
   * insertD212 as inputs at 25 to 29, so both databases share one id and registration data.
   */
  public String insertD212Con2(D212 d212)
  {
   	try
   	{
   		cstmtD212Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtD212Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		
   		cstmtD212Con2.setString(3,d212._luna_r);
   		cstmtD212Con2.setString(4,d212._an_r);
		cstmtD212Con2.setString(5,d212._rectif1);
		cstmtD212Con2.setString(6,d212._rectif2);
   		cstmtD212Con2.setString(7,d212._d_rec);
		cstmtD212Con2.setString(8,d212._nume_c);
		cstmtD212Con2.setString(9,d212._adresa_c);
		cstmtD212Con2.setString(10,d212._telefon_c);
		cstmtD212Con2.setString(11,d212._fax_c);
		cstmtD212Con2.setString(12,d212._email_c);
		cstmtD212Con2.setString(13,d212._cif);
		cstmtD212Con2.setString(14,d212._totalPlata_A);
		cstmtD212Con2.setString(15,d212._nerezident);
		cstmtD212Con2.setString(16,d212._stat_rezidenta);
		cstmtD212Con2.setString(17,d212._cif_str);
		cstmtD212Con2.setString(18,d212._cont_bancar);
		cstmtD212Con2.setString(19,d212._den_i);
		cstmtD212Con2.setString(20,d212._cif_i);
		cstmtD212Con2.setString(21,d212._adresa_i);
		cstmtD212Con2.setString(22,d212._telefon_i);
		cstmtD212Con2.setString(23,d212._fax_i);
		cstmtD212Con2.setString(24,d212._email_i);
		
		// The id travels as text. For example, _id 4711 is sent as "4711"; if insertD212 has not
		// run, "0" is sent and the four strings are null.
		cstmtD212Con2.setString(25,Long.toString(_id));
   		cstmtD212Con2.setString(26,_numar_inregistrare);
   		cstmtD212Con2.setString(27,_data_inregistrare);
   		cstmtD212Con2.setString(28,_codufact_cnp);
   		cstmtD212Con2.setString(29,_tip_intrare);
   		
   		cstmtD212Con2.execute();
  		
   		
   		return establishResults( cstmtD212Con2, "D212_con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "D212_con2" );
  	}
  }    

  
  /**
   * Inserts the realized-obligation row on the primary connection: 34 string inputs at indexes 3
   * to 36, with outputs 1 and 2 passed to establishResults under "oblig_realizat".
   */
  public String insertOblig_realizat(Oblig_realizat real)
  {
   	try
   	{
   		cstmtOblig_realizat.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtOblig_realizat.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtOblig_realizat.setString(3,real._cas_total_ven);
   		cstmtOblig_realizat.setString(4,real._cas_baza);
   		cstmtOblig_realizat.setString(5,real._cas_datorat);
   		cstmtOblig_realizat.setString(6,real._cass_ven_indp);
   		cstmtOblig_realizat.setString(7,real._cass_ven_dpi);
   		cstmtOblig_realizat.setString(8,real._cass_ven_asc);
   		cstmtOblig_realizat.setString(9,real._cass_ven_cfb);
   		cstmtOblig_realizat.setString(10,real._cass_ven_inv);
   		cstmtOblig_realizat.setString(11,real._cass_ven_asp);
   		cstmtOblig_realizat.setString(12,real._cass_ven_alt);
   		cstmtOblig_realizat.setString(13,real._cass_total_ven);
   		cstmtOblig_realizat.setString(14,real._cass_baza);
   		cstmtOblig_realizat.setString(15,real._cass_datorat);
   		cstmtOblig_realizat.setString(16,real._real_venit_net);
   		cstmtOblig_realizat.setString(17,real._real_cas);
   		cstmtOblig_realizat.setString(18,real._real_venit_net_impozabil);
   		cstmtOblig_realizat.setString(19,real._real_venit_net_redus);
   		cstmtOblig_realizat.setString(20,real._real_impozit_datorat);
   		cstmtOblig_realizat.setString(21,real._oblimpoz_real_total);
   		cstmtOblig_realizat.setString(22,real._oblimpoz_real_bonif_martie);
   		cstmtOblig_realizat.setString(23,real._platimpoz_real_dec15);
   		cstmtOblig_realizat.setString(24,real._oblimpoz_real_bonif);
   		cstmtOblig_realizat.setString(25,real._oblimpoz_real_deplata);
   		cstmtOblig_realizat.setString(26,real._oblimpoz_real_derecuperat);
   		cstmtOblig_realizat.setString(27,real._oblcas_real_bonif_martie);
   		cstmtOblig_realizat.setString(28,real._platcas_real_dec15);
   		cstmtOblig_realizat.setString(29,real._oblcas_real_bonif);
   		cstmtOblig_realizat.setString(30,real._oblcas_real_deplata);
   		cstmtOblig_realizat.setString(31,real._oblcas_real_derecuperat);
   		cstmtOblig_realizat.setString(32,real._oblcass_real_bonif_martie);
   		cstmtOblig_realizat.setString(33,real._platcass_real_dec15);
   		cstmtOblig_realizat.setString(34,real._oblcass_real_bonif);
   		cstmtOblig_realizat.setString(35,real._oblcass_real_deplata);
   		cstmtOblig_realizat.setString(36,real._oblcass_real_derecuperat);
   		// Values are sent as strings with no parsing here, so any conversion or format check
   		// happens inside insert_oblig_realizat.
   		cstmtOblig_realizat.execute();
   		return establishResults( cstmtOblig_realizat, "oblig_realizat" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "oblig_realizat" );
  	}
  }    

  
  /**
   * Secondary-connection copy of insertOblig_realizat with the same 34 inputs; if connectDB2 never
   * succeeded, the null statement throws and is reported with severity 4.
   */
  public String insertOblig_realizatCon2(Oblig_realizat real)
  {
   	try
   	{
   		cstmtOblig_realizatCon2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtOblig_realizatCon2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtOblig_realizatCon2.setString(3,real._cas_total_ven);
   		cstmtOblig_realizatCon2.setString(4,real._cas_baza);
   		cstmtOblig_realizatCon2.setString(5,real._cas_datorat);
   		cstmtOblig_realizatCon2.setString(6,real._cass_ven_indp);
   		cstmtOblig_realizatCon2.setString(7,real._cass_ven_dpi);
   		cstmtOblig_realizatCon2.setString(8,real._cass_ven_asc);
   		cstmtOblig_realizatCon2.setString(9,real._cass_ven_cfb);
   		cstmtOblig_realizatCon2.setString(10,real._cass_ven_inv);
   		cstmtOblig_realizatCon2.setString(11,real._cass_ven_asp);
   		cstmtOblig_realizatCon2.setString(12,real._cass_ven_alt);
   		cstmtOblig_realizatCon2.setString(13,real._cass_total_ven);
   		cstmtOblig_realizatCon2.setString(14,real._cass_baza);
   		cstmtOblig_realizatCon2.setString(15,real._cass_datorat);
   		cstmtOblig_realizatCon2.setString(16,real._real_venit_net);
   		cstmtOblig_realizatCon2.setString(17,real._real_cas);
   		cstmtOblig_realizatCon2.setString(18,real._real_venit_net_impozabil);
   		cstmtOblig_realizatCon2.setString(19,real._real_venit_net_redus);
   		cstmtOblig_realizatCon2.setString(20,real._real_impozit_datorat);
   		cstmtOblig_realizatCon2.setString(21,real._oblimpoz_real_total);
   		cstmtOblig_realizatCon2.setString(22,real._oblimpoz_real_bonif_martie);
   		cstmtOblig_realizatCon2.setString(23,real._platimpoz_real_dec15);
   		cstmtOblig_realizatCon2.setString(24,real._oblimpoz_real_bonif);
   		cstmtOblig_realizatCon2.setString(25,real._oblimpoz_real_deplata);
   		cstmtOblig_realizatCon2.setString(26,real._oblimpoz_real_derecuperat);
   		cstmtOblig_realizatCon2.setString(27,real._oblcas_real_bonif_martie);
   		cstmtOblig_realizatCon2.setString(28,real._platcas_real_dec15);
   		cstmtOblig_realizatCon2.setString(29,real._oblcas_real_bonif);
   		cstmtOblig_realizatCon2.setString(30,real._oblcas_real_deplata);
   		cstmtOblig_realizatCon2.setString(31,real._oblcas_real_derecuperat);
   		cstmtOblig_realizatCon2.setString(32,real._oblcass_real_bonif_martie);
   		cstmtOblig_realizatCon2.setString(33,real._platcass_real_dec15);
   		cstmtOblig_realizatCon2.setString(34,real._oblcass_real_bonif);
   		cstmtOblig_realizatCon2.setString(35,real._oblcass_real_deplata);
   		cstmtOblig_realizatCon2.setString(36,real._oblcass_real_derecuperat);
   		cstmtOblig_realizatCon2.execute();
   		return establishResults( cstmtOblig_realizatCon2, "oblig_realizatCon2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "oblig_realizatCon2" );
  	}
  }    
  
  
  /**
   * Inserts the estimated-obligation row: 20 string inputs at indexes 3 to 22 of
   * insert_oblig_estimat.
   */
  public String insertOblig_estimat(Oblig_estimat estim)
  {
   	try
   	{
   		cstmtOblig_estimat.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtOblig_estimat.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtOblig_estimat.setString(3,estim._cas_total_ven_estim);
   		cstmtOblig_estimat.setString(4,estim._cas_ven_ales);
   		cstmtOblig_estimat.setString(5,estim._oblcas_datorat);
   		cstmtOblig_estimat.setString(6,estim._cas_bifa_plafon);
   		cstmtOblig_estimat.setString(7,estim._cass_total_ven_estim);
   		cstmtOblig_estimat.setString(8,estim._bifa_venit_peste_plafon);
   		cstmtOblig_estimat.setString(9,estim._bifa_venit_sub_plafon);
   		cstmtOblig_estimat.setString(10,estim._oblcass_venit_datorat);
   		cstmtOblig_estimat.setString(11,estim._bifa_fara_venit);
   		cstmtOblig_estimat.setString(12,estim._oblcass_fara_venit_datorat);
   		cstmtOblig_estimat.setString(13,estim._oblimpoz_est_total);
   		cstmtOblig_estimat.setString(14,estim._oblimpoz_est_bonif);
   		cstmtOblig_estimat.setString(15,estim._oblimpoz_est_deplata);
   		cstmtOblig_estimat.setString(16,estim._oblcas_est_bonif);
   		cstmtOblig_estimat.setString(17,estim._oblcas_est_deplata);
   		cstmtOblig_estimat.setString(18,estim._oblcass_est_total);
   		cstmtOblig_estimat.setString(19,estim._oblcass_est_bonif);
   		cstmtOblig_estimat.setString(20,estim._oblcass_est_deplata);
   		cstmtOblig_estimat.setString(21,estim._estan_tot_ven_impoz);
   		cstmtOblig_estimat.setString(22,estim._estan_tot_impozit_anual);
   		cstmtOblig_estimat.execute();
   		return establishResults( cstmtOblig_estimat, "oblig_estimat" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "oblig_estimat" );
  	}
  }    

  
  /**
   * Same 20 inputs as insertOblig_estimat, written through the secondary connection under the
   * "oblig_estimatCon2" label.
   */
  public String insertOblig_estimatCon2(Oblig_estimat estim)
  {
   	try
   	{
   		cstmtOblig_estimatCon2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtOblig_estimatCon2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtOblig_estimatCon2.setString(3,estim._cas_total_ven_estim);
   		cstmtOblig_estimatCon2.setString(4,estim._cas_ven_ales);
   		cstmtOblig_estimatCon2.setString(5,estim._oblcas_datorat);
   		cstmtOblig_estimatCon2.setString(6,estim._cas_bifa_plafon);
   		cstmtOblig_estimatCon2.setString(7,estim._cass_total_ven_estim);
   		cstmtOblig_estimatCon2.setString(8,estim._bifa_venit_peste_plafon);
   		cstmtOblig_estimatCon2.setString(9,estim._bifa_venit_sub_plafon);
   		cstmtOblig_estimatCon2.setString(10,estim._oblcass_venit_datorat);
   		cstmtOblig_estimatCon2.setString(11,estim._bifa_fara_venit);
   		cstmtOblig_estimatCon2.setString(12,estim._oblcass_fara_venit_datorat);
   		cstmtOblig_estimatCon2.setString(13,estim._oblimpoz_est_total);
   		cstmtOblig_estimatCon2.setString(14,estim._oblimpoz_est_bonif);
   		cstmtOblig_estimatCon2.setString(15,estim._oblimpoz_est_deplata);
   		cstmtOblig_estimatCon2.setString(16,estim._oblcas_est_bonif);
   		cstmtOblig_estimatCon2.setString(17,estim._oblcas_est_deplata);
   		cstmtOblig_estimatCon2.setString(18,estim._oblcass_est_total);
   		cstmtOblig_estimatCon2.setString(19,estim._oblcass_est_bonif);
   		cstmtOblig_estimatCon2.setString(20,estim._oblcass_est_deplata);
   		cstmtOblig_estimatCon2.setString(21,estim._estan_tot_ven_impoz);
   		cstmtOblig_estimatCon2.setString(22,estim._estan_tot_impozit_anual);
   		cstmtOblig_estimatCon2.execute();
   		return establishResults( cstmtOblig_estimatCon2, "oblig_estimatCon2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "oblig_estimatCon2" );
  	}
  }    
  

  /**
   * Inserts one chapter 1.1 income row on the primary connection: 22 inputs at indexes 3 to 24. It
   * is called once per row, and each call overwrites the parameters of the previous one.
   */
  public String insertCap11(Cap11 cap)
  {
   	try
   	{
   		cstmtCap11.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap11.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap11.setString(3,cap._scutire);
   		cstmtCap11.setString(4,cap._reg);
   		cstmtCap11.setString(5,cap._categ_venit);
   		cstmtCap11.setString(6,cap._det_ven_net);
   		cstmtCap11.setString(7,cap._forma_org);
   		cstmtCap11.setString(8,cap._mod_forma_org);
   		cstmtCap11.setString(9,cap._caen);
   		cstmtCap11.setString(10,cap._descriere_sediu_bun);
   		cstmtCap11.setString(11,cap._nr_doc_autoriz);
   		cstmtCap11.setString(12,cap._data_doc_autoriz);
   		cstmtCap11.setString(13,cap._data_incep);
   		cstmtCap11.setString(14,cap._data_sf);
   		cstmtCap11.setString(15,cap._nr_zile_scutite);
   		cstmtCap11.setString(16,cap._venit_brut);
   		cstmtCap11.setString(17,cap._chelt_deduc);
   		cstmtCap11.setString(18,cap._venit_net_anual);
   		cstmtCap11.setString(19,cap._castig);
   		cstmtCap11.setString(20,cap._pierdere);
   		cstmtCap11.setString(21,cap._pierdere_precedenta);
   		cstmtCap11.setString(22,cap._venit_recalculat);
   		cstmtCap11.setString(23,cap._venit_redus);
  		cstmtCap11.setString(24,cap._impozit11);
   		cstmtCap11.execute();
   		return establishResults( cstmtCap11, "cap11" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap11" );
  	}
  }    

  
  /**
   * Secondary copy of insertCap11 with the same index layout, labelled "cap11_Con2".
   */
  public String insertCap11Con2(Cap11 cap)
  {
   	try
   	{
   		cstmtCap11Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap11Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap11Con2.setString(3,cap._scutire);
   		cstmtCap11Con2.setString(4,cap._reg);
   		cstmtCap11Con2.setString(5,cap._categ_venit);
   		cstmtCap11Con2.setString(6,cap._det_ven_net);
   		cstmtCap11Con2.setString(7,cap._forma_org);
   		cstmtCap11Con2.setString(8,cap._mod_forma_org);
   		cstmtCap11Con2.setString(9,cap._caen);
   		cstmtCap11Con2.setString(10,cap._descriere_sediu_bun);
   		cstmtCap11Con2.setString(11,cap._nr_doc_autoriz);
   		cstmtCap11Con2.setString(12,cap._data_doc_autoriz);
   		cstmtCap11Con2.setString(13,cap._data_incep);
   		cstmtCap11Con2.setString(14,cap._data_sf);
   		cstmtCap11Con2.setString(15,cap._nr_zile_scutite);
   		cstmtCap11Con2.setString(16,cap._venit_brut);
   		cstmtCap11Con2.setString(17,cap._chelt_deduc);
   		cstmtCap11Con2.setString(18,cap._venit_net_anual);
   		cstmtCap11Con2.setString(19,cap._castig);
   		cstmtCap11Con2.setString(20,cap._pierdere);
   		cstmtCap11Con2.setString(21,cap._pierdere_precedenta);
   		cstmtCap11Con2.setString(22,cap._venit_recalculat);
   		cstmtCap11Con2.setString(23,cap._venit_redus);
  		cstmtCap11Con2.setString(24,cap._impozit11);
   		cstmtCap11Con2.execute();
   		return establishResults( cstmtCap11Con2, "cap11_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap11_Con2" );
  	}
  }    

  
  /**
   * Inserts one chapter 1.2 row: 16 inputs at indexes 3 to 18 of insert_cap12.
   */
  public String insertCap12(Cap12 cap)
  {
   	try
   	{
   		cstmtCap12.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap12.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap12.setString(3,cap._norma_categ_venit);
  		cstmtCap12.setString(4,cap._norma_nr_camere);
   		cstmtCap12.setString(5,cap._norma_forma_org);
   		cstmtCap12.setString(6,cap._norma_caen);
   		cstmtCap12.setString(7,cap._norma_descriere_sediu_bun);
   		cstmtCap12.setString(8,cap._norma_nr_doc_autoriz);
   		cstmtCap12.setString(9,cap._norma_data_doc_autoriz);
   		cstmtCap12.setString(10,cap._norma_data_incep);
   		cstmtCap12.setString(11,cap._norma_data_sf);
   		cstmtCap12.setString(12,cap._norma_data_susp);
   		cstmtCap12.setString(13,cap._norma_nr_zile_scutite);
   		cstmtCap12.setString(14,cap._real_norma_venit);
   		cstmtCap12.setString(15,cap._real_ajustare);
   		cstmtCap12.setString(16,cap._real_venit_net_anual);
   		cstmtCap12.setString(17,cap._real_venit_impozit);
   		cstmtCap12.setString(18,cap._real_impozit);
   		cstmtCap12.execute();
   		return establishResults( cstmtCap12, "cap12" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap12" );
  	}
  }    

  
  /**
   * Secondary copy of insertCap12, with the same 16 inputs in the same order.
   */
  public String insertCap12Con2(Cap12 cap)
  {
   	try
   	{
   		cstmtCap12Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap12Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap12Con2.setString(3,cap._norma_categ_venit);
  		cstmtCap12Con2.setString(4,cap._norma_nr_camere);
   		cstmtCap12Con2.setString(5,cap._norma_forma_org);
   		cstmtCap12Con2.setString(6,cap._norma_caen);
   		cstmtCap12Con2.setString(7,cap._norma_descriere_sediu_bun);
   		cstmtCap12Con2.setString(8,cap._norma_nr_doc_autoriz);
   		cstmtCap12Con2.setString(9,cap._norma_data_doc_autoriz);
   		cstmtCap12Con2.setString(10,cap._norma_data_incep);
   		cstmtCap12Con2.setString(11,cap._norma_data_sf);
   		cstmtCap12Con2.setString(12,cap._norma_data_susp);
   		cstmtCap12Con2.setString(13,cap._norma_nr_zile_scutite);
   		cstmtCap12Con2.setString(14,cap._real_norma_venit);
   		cstmtCap12Con2.setString(15,cap._real_ajustare);
   		cstmtCap12Con2.setString(16,cap._real_venit_net_anual);
   		cstmtCap12Con2.setString(17,cap._real_venit_impozit);
   		cstmtCap12Con2.setString(18,cap._real_impozit);
   		cstmtCap12Con2.execute();
   		return establishResults( cstmtCap12Con2, "cap12_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap12_Con2" );
  	}
  }    

  
  /**
   * Secondary-connection insert of a chapter 1.3 row: 5 inputs at indexes 3 to 7. It is declared
   * before its primary twin, but the order of declaration has no effect on calls.
   */
  public String insertCap13Con2( Cap13 cap)
  {
   	try
   	{
   		cstmtCap13Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap13Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap13Con2.setString(3,cap._den_orgJN);
   		cstmtCap13Con2.setString(4,cap._cif_orgJN);
   		cstmtCap13Con2.setString(5,cap._joc_venit_brut);
   		cstmtCap13Con2.setString(6,cap._joc_impozit);
   		cstmtCap13Con2.setString(7,cap._categ_venit_13);
   		cstmtCap13Con2.execute();
   		return establishResults( cstmtCap13Con2, "cap13_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap13_Con2" );
  	}
  }    

  
  /**
   * Primary-connection insert of a chapter 1.3 row, with the same 5 inputs as insertCap13Con2.
   */
  public String insertCap13( Cap13 cap)
  {
   	try
   	{
   		cstmtCap13.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap13.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap13.setString(3,cap._den_orgJN);
   		cstmtCap13.setString(4,cap._cif_orgJN);
   		cstmtCap13.setString(5,cap._joc_venit_brut);
   		cstmtCap13.setString(6,cap._joc_impozit);
   		cstmtCap13.setString(7,cap._categ_venit_13);
   		cstmtCap13.execute();
   		return establishResults( cstmtCap13, "cap13" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap13" );
  	}
  }    


  /**
   * Secondary-connection insert of a chapter 1.4 row: 15 inputs at indexes 3 to 17 of
   * insert_cap14.
   */
  public String insertCap14Con2(Cap14 cap)
  {
   	try
   	{
    	cstmtCap14Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap14Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap14Con2.setString(3,cap._str_stat_realiz_v);
   		cstmtCap14Con2.setString(4,cap._str_categ_venit);
   		cstmtCap14Con2.setString(5,cap._dubla_impunere);
   		cstmtCap14Con2.setString(6,cap._str_data_incep);
   		cstmtCap14Con2.setString(7,cap._str_data_sf);
   		cstmtCap14Con2.setString(8,cap._str_venit_brut);
   		cstmtCap14Con2.setString(9,cap._str_chelt_deduc);
   		cstmtCap14Con2.setString(10,cap._str_venit_net_anual);
   		cstmtCap14Con2.setString(11,cap._str_pierdere_anuala);
   		cstmtCap14Con2.setString(12,cap._str_pierdere_precedenta);
   		cstmtCap14Con2.setString(13,cap._str_venit_recalculat);
   		cstmtCap14Con2.setString(14,cap._str_impozit_datorat_Ro);
   		cstmtCap14Con2.setString(15,cap._str_impozit_platit);
   		cstmtCap14Con2.setString(16,cap._str_credit_fiscal);
   		cstmtCap14Con2.setString(17,cap._str_dif_impozit_datorat);
   			
   		cstmtCap14Con2.execute();
   		return establishResults( cstmtCap14Con2, "cap14_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap14_Con2" );
  	}
  }    
  

  /**
   * Primary-connection twin of insertCap14Con2, same 15 inputs, labelled "cap14".
   */
  public String insertCap14(Cap14 cap)
  {
   	try
   	{
   		cstmtCap14.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap14.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap14.setString(3,cap._str_stat_realiz_v);
   		cstmtCap14.setString(4,cap._str_categ_venit);
   		cstmtCap14.setString(5,cap._dubla_impunere);
   		cstmtCap14.setString(6,cap._str_data_incep);
   		cstmtCap14.setString(7,cap._str_data_sf);
   		cstmtCap14.setString(8,cap._str_venit_brut);
   		cstmtCap14.setString(9,cap._str_chelt_deduc);
   		cstmtCap14.setString(10,cap._str_venit_net_anual);
   		cstmtCap14.setString(11,cap._str_pierdere_anuala);
   		cstmtCap14.setString(12,cap._str_pierdere_precedenta);
   		cstmtCap14.setString(13,cap._str_venit_recalculat);
   		cstmtCap14.setString(14,cap._str_impozit_datorat_Ro);
   		cstmtCap14.setString(15,cap._str_impozit_platit);
   		cstmtCap14.setString(16,cap._str_credit_fiscal);
   		cstmtCap14.setString(17,cap._str_dif_impozit_datorat);
   			
   		cstmtCap14.execute();
   		return establishResults( cstmtCap14, "cap14" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap14" );
  	}
  }    
  
  
  /**
   * Inserts one chapter 1.5 row: 7 inputs at indexes 3 to 9 of insert_cap15.
   */
  public String insertCap15(Cap15 cap)
  {
   	try
   	{
   		cstmtCap15.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap15.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap15.setString(3,cap._bifa_destinatie);
   		cstmtCap15.setString(4,cap._den_entitate);
   		cstmtCap15.setString(5,cap._cif_entitate);
   		cstmtCap15.setString(6,cap._cont_entitate);
   		cstmtCap15.setString(7,cap._contract_bursa);
   		cstmtCap15.setString(8,cap._doc_plata_bursa);
   		cstmtCap15.setString(9,cap._suma);
   		cstmtCap15.execute();
   		return establishResults( cstmtCap15, "cap15" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap15" );
  	}
  }    

  /**
   * Secondary copy of insertCap15, with the same 7 inputs.
   */
  public String insertCap15Con2(Cap15 cap)
  {
   	try
   	{
   		cstmtCap15Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap15Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap15Con2.setString(3,cap._bifa_destinatie);
   		cstmtCap15Con2.setString(4,cap._den_entitate);
   		cstmtCap15Con2.setString(5,cap._cif_entitate);
   		cstmtCap15Con2.setString(6,cap._cont_entitate);
   		cstmtCap15Con2.setString(7,cap._contract_bursa);
   		cstmtCap15Con2.setString(8,cap._doc_plata_bursa);
   		cstmtCap15Con2.setString(9,cap._suma);
   		cstmtCap15Con2.execute();
   		return establishResults( cstmtCap15Con2, "cap15_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap15_Con2" );
  	}
  }    

  
  /**
   * Inserts one chapter 2.1 row: 18 inputs at indexes 3 to 20 of insert_cap21.
   */
  public String insertCap21(Cap21 cap)
  {
   	try
   	{
   		cstmtCap21.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap21.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap21.setString(3,cap._estr_categ_venit);
   		cstmtCap21.setString(4,cap._estr_bifa_chirie);
   		cstmtCap21.setString(5,cap._estr_det_ven_net);
   		cstmtCap21.setString(6,cap._estr_forma_org);
   		cstmtCap21.setString(7,cap._estr_mod_forma_org);
   		cstmtCap21.setString(8,cap._estr_caen);
   		cstmtCap21.setString(9,cap._estr_descriere_sediu_bun);
   		cstmtCap21.setString(10,cap._estr_nr_doc_autoriz);
   		cstmtCap21.setString(11,cap._estr_data_doc_autoriz);
   		cstmtCap21.setString(12,cap._estr_data_incep);
   		cstmtCap21.setString(13,cap._estr_data_sf);
   		cstmtCap21.setString(14,cap._estr_data_susp);
   		cstmtCap21.setString(15,cap._estr_nr_zile_scutite);
   		cstmtCap21.setString(16,cap._estr_venit_brut);
   		cstmtCap21.setString(17,cap._estr_chelt_deduc);
   		cstmtCap21.setString(18,cap._estr_venit_net);
   		cstmtCap21.setString(19,cap._estr_venit_impozit);
   		cstmtCap21.setString(20,cap._estr_impozit_venit);
   		cstmtCap21.execute();
   		return establishResults( cstmtCap21, "cap21" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap21" );
  	}
  }    

  /**
   * Secondary copy of insertCap21, with the same 18 inputs and the "cap21_Con2" label.
   */
  public String insertCap21Con2(Cap21 cap)
  {
   	try
   	{
   		cstmtCap21Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap21Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap21Con2.setString(3,cap._estr_categ_venit);
   		cstmtCap21Con2.setString(4,cap._estr_bifa_chirie);
   		cstmtCap21Con2.setString(5,cap._estr_det_ven_net);
   		cstmtCap21Con2.setString(6,cap._estr_forma_org);
   		cstmtCap21Con2.setString(7,cap._estr_mod_forma_org);
   		cstmtCap21Con2.setString(8,cap._estr_caen);
   		cstmtCap21Con2.setString(9,cap._estr_descriere_sediu_bun);
   		cstmtCap21Con2.setString(10,cap._estr_nr_doc_autoriz);
   		cstmtCap21Con2.setString(11,cap._estr_data_doc_autoriz);
   		cstmtCap21Con2.setString(12,cap._estr_data_incep);
   		cstmtCap21Con2.setString(13,cap._estr_data_sf);
   		cstmtCap21Con2.setString(14,cap._estr_data_susp);
   		cstmtCap21Con2.setString(15,cap._estr_nr_zile_scutite);
   		cstmtCap21Con2.setString(16,cap._estr_venit_brut);
   		cstmtCap21Con2.setString(17,cap._estr_chelt_deduc);
   		cstmtCap21Con2.setString(18,cap._estr_venit_net);
   		cstmtCap21Con2.setString(19,cap._estr_venit_impozit);
   		cstmtCap21Con2.setString(20,cap._estr_impozit_venit);
   		cstmtCap21Con2.execute();
   		return establishResults( cstmtCap21Con2, "cap21_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap21_Con2" );
  	}
  }    

  
  /**
   * Inserts one chapter 2.2 row: 16 inputs at indexes 3 to 18 of insert_cap22.
   */
  public String insertCap22(Cap22 cap)
  {
   	try
   	{
   		cstmtCap22.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap22.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap22.setString(3,cap._estn_categ_venit);
   		cstmtCap22.setString(4,cap._estn_nr_camere);
   		cstmtCap22.setString(5,cap._estn_forma_org);
   		cstmtCap22.setString(6,cap._estn_caen);
   		cstmtCap22.setString(7,cap._estn_descriere_sediu_bun);
   		cstmtCap22.setString(8,cap._estn_nr_doc_autoriz);
   		cstmtCap22.setString(9,cap._estn_data_doc_autoriz);
   		cstmtCap22.setString(10,cap._estn_data_incep);
   		cstmtCap22.setString(11,cap._estn_data_sf);
   		cstmtCap22.setString(12,cap._estn_data_susp);
   		cstmtCap22.setString(13,cap._estn_nr_zile_scutite);
   		cstmtCap22.setString(14,cap._estn_norma_venit);
   		cstmtCap22.setString(15,cap._estn_ajustare);
   		cstmtCap22.setString(16,cap._estn_venit_net_anual);
   		cstmtCap22.setString(17,cap._estn_venit_impozit);
   		cstmtCap22.setString(18,cap._estn_impozit);
   		cstmtCap22.execute();
   		return establishResults( cstmtCap22, "cap22" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap22" );
  	}
  }    

	/**
	 * Secondary copy of insertCap22, with the same 16 inputs.
	 */
	public String insertCap22Con2(Cap22 cap)
  {
   	try
   	{
   		cstmtCap22Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap22Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap22Con2.setString(3,cap._estn_categ_venit);
   		cstmtCap22Con2.setString(4,cap._estn_nr_camere);
   		cstmtCap22Con2.setString(5,cap._estn_forma_org);
   		cstmtCap22Con2.setString(6,cap._estn_caen);
   		cstmtCap22Con2.setString(7,cap._estn_descriere_sediu_bun);
   		cstmtCap22Con2.setString(8,cap._estn_nr_doc_autoriz);
   		cstmtCap22Con2.setString(9,cap._estn_data_doc_autoriz);
   		cstmtCap22Con2.setString(10,cap._estn_data_incep);
   		cstmtCap22Con2.setString(11,cap._estn_data_sf);
   		cstmtCap22Con2.setString(12,cap._estn_data_susp);
   		cstmtCap22Con2.setString(13,cap._estn_nr_zile_scutite);
   		cstmtCap22Con2.setString(14,cap._estn_norma_venit);
   		cstmtCap22Con2.setString(15,cap._estn_ajustare);
   		cstmtCap22Con2.setString(16,cap._estn_venit_net_anual);
   		cstmtCap22Con2.setString(17,cap._estn_venit_impozit);
   		cstmtCap22Con2.setString(18,cap._estn_impozit);
   		cstmtCap22Con2.execute();
   		return establishResults( cstmtCap22Con2, "cap22_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap22_Con2" );
  	}
  }    

  
  /**
   * Inserts one chapter 2.3 row: 8 inputs at indexes 3 to 10 of insert_cap23.
   */
  public String insertCap23(Cap23 cap)
  {
   	try
   	{
   		cstmtCap23.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap23.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap23.setString(3,cap._estan_forma_org);
   		cstmtCap23.setString(4,cap._estan_nr_contr);
   		cstmtCap23.setString(5,cap._estan_data_contr);
   		cstmtCap23.setString(6,cap._estan_zile_scutire);
   		cstmtCap23.setString(7,cap._estan_judet_activ);
   		cstmtCap23.setString(8,cap._estan_loc_activ);
   		cstmtCap23.setString(9,cap._estan_incadrare_neimpoz);
   		cstmtCap23.setString(10,cap._estan_venit_distribuit);
   		cstmtCap23.execute();
   		return establishResults( cstmtCap23, "cap23" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap23" );
  	}
  }    

  /**
   * Secondary copy of insertCap23, with the same 8 inputs.
   */
  public String insertCap23Con2(Cap23 cap)
  {
   	try
   	{
   		cstmtCap23Con2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtCap23Con2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtCap23Con2.setString(3,cap._estan_forma_org);
   		cstmtCap23Con2.setString(4,cap._estan_nr_contr);
   		cstmtCap23Con2.setString(5,cap._estan_data_contr);
   		cstmtCap23Con2.setString(6,cap._estan_zile_scutire);
   		cstmtCap23Con2.setString(7,cap._estan_judet_activ);
   		cstmtCap23Con2.setString(8,cap._estan_loc_activ);
   		cstmtCap23Con2.setString(9,cap._estan_incadrare_neimpoz);
   		cstmtCap23Con2.setString(10,cap._estan_venit_distribuit);
   		cstmtCap23Con2.execute();
   		return establishResults( cstmtCap23Con2, "cap23_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "cap23_Con2" );
  	}
  }    

  
  /**
   * Inserts one product row: 7 inputs at indexes 3 to 9 of insert_produse, reported under
   * "produse".
   */
  public String insertProduse(Produse produse)
  {
   	try
   	{
   		cstmtProduse.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtProduse.registerOutParameter(2,java.sql.Types.INTEGER);
   		
   		cstmtProduse.setString(3,produse._codp);
   		cstmtProduse.setString(4,produse._nr_unit_total);
   		cstmtProduse.setString(5,produse._nr_unit_neimpoz);
   		cstmtProduse.setString(6,produse._nr_unit_impoz);
   		cstmtProduse.setString(7,produse._norma_agr);
   		cstmtProduse.setString(8,produse._norma_agr_redusa);
   		cstmtProduse.setString(9,produse._venit_impozabil);
   		
   		cstmtProduse.execute();
   			
   		return establishResults( cstmtProduse, "produse" );
  	} catch( Throwable e ) {return establishResults( e.toString(), 4, "produse" );}
  }    

  /**
   * Secondary copy of insertProduse, with the same 7 inputs and the "produse_Con2" label.
   */
  public String insertProduseCon2(Produse produse)
  {
   	try
   	{
   		cstmtProduseCon2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtProduseCon2.registerOutParameter(2,java.sql.Types.INTEGER);
   		
   		cstmtProduseCon2.setString(3,produse._codp);
   		cstmtProduseCon2.setString(4,produse._nr_unit_total);
   		cstmtProduseCon2.setString(5,produse._nr_unit_neimpoz);
   		cstmtProduseCon2.setString(6,produse._nr_unit_impoz);
   		cstmtProduseCon2.setString(7,produse._norma_agr);
   		cstmtProduseCon2.setString(8,produse._norma_agr_redusa);
   		cstmtProduseCon2.setString(9,produse._venit_impozabil);
   		
   		cstmtProduseCon2.execute();
   			
   		return establishResults( cstmtProduseCon2, "produse_Con2" );
  	} catch( Throwable e ) {return establishResults( e.toString(), 4, "produse_Con2" );}
  }    
    

  /**
   * Calls delete_all on the secondary connection with id at index 3; connectDB2 calls it when
   * delFirst is non-zero, and it can also be called directly.
   */
  public String delCon2(long id)
  {
   	try
   	{
   		cstmtDelCon2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtDelCon2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtDelCon2.setLong(3,id);
   		cstmtDelCon2.execute();
 		return establishResults( cstmtDelCon2, "del_Con2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "del_Con2" );
  	}
  }  

  
  /**
   * Runs validari_finale on the primary connection. It takes no inputs, so it checks whatever rows
   * that connection's session has already received through the insert calls.
   */
  public String validariFinale()
  {
   	try
   	{
   		cstmtValidariFinale.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtValidariFinale.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtValidariFinale.execute();
 		return establishResults( cstmtValidariFinale, "validariFinale" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "validariFinale" );
  	}
  }  

  
  /**
   * The same final validation, run on the secondary connection over the rows written by the Con2
   * inserts.
   */
  public String validariFinaleCon2()
  {
   	try
   	{
   		cstmtValidariFinaleCon2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtValidariFinaleCon2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtValidariFinaleCon2.execute();
 		return establishResults( cstmtValidariFinaleCon2, "validariFinaleCon2" );
  	} catch( Throwable e )
  	{
  		return establishResults( e.toString(), 4, "validariFinaleCon2" );
  	}
  }    
  
  /**
   * Runs validari_oblig_real on the primary connection; the result is reported under the label
   * "validariOblig".
   */
  public String validariObligReal()
  {
   	try
   	{
   		cstmtObligReal.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtObligReal.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtObligReal.execute();
 		return establishResults( cstmtObligReal, "validariOblig" );
  	} catch( Throwable e ){
  		return establishResults( e.toString(), 4, "validariOblig" );
  	}
  }  

  
  /**
   * Runs validari_oblig_real on the secondary connection; if connectDB2 never prepared the
   * statement, the null field throws and is reported with severity 4.
   */
  public String validariObligReal2()
  {
   	try
   	{
   		cstmtObligReal2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtObligReal2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtObligReal2.execute();
 		return establishResults( cstmtObligReal2, "validariObligReal2" );
  	} catch( Throwable e ){
  		return establishResults( e.toString(), 4, "validariObligReal2" );
  	}
  }   
  

  /**
   * Runs validari_oblig_est on the primary connection; the result is reported under the label
   * "cstmtObligEst".
   */
  public String validariObligEst()
  {
   	try
   	{
   		cstmtObligEst.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtObligEst.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtObligEst.execute();
 		return establishResults( cstmtObligEst, "cstmtObligEst" );
  	} catch( Throwable e ) {
  		return establishResults( e.toString(), 4, "cstmtObligEst" );
  	}
  }  

  
  /**
   * Runs validari_oblig_est on the secondary connection, with the same output handling as
   * validariObligEst.
   */
  public String validariObligEst2()
  {
   	try
   	{
   		cstmtObligEst2.registerOutParameter(1,java.sql.Types.VARCHAR);
   		cstmtObligEst2.registerOutParameter(2,java.sql.Types.INTEGER);
   		cstmtObligEst2.execute();
 		return establishResults( cstmtObligEst2, "validariObligEst2" );
  	} catch( Throwable e ) {
  		return establishResults( e.toString(), 4, "validariObligEst2" );
  	}
  }  

}
