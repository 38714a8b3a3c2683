/*
 * Loads a D212 declaration through stored functions in d212_loader_v2, and can also replay each
 * write on a secondary connection. connectDB prepares the primary statements once on the inherited
 * _connection. connectDB2 fetches the secondary connection by reflection and prepares the matching
 * Con2 statements. Each insert or validation method binds one section object from index 3 upward,
 * executes the call, and passes the statement and a label to the inherited establishResults; on
 * any Throwable it passes the exception text with code 4 instead. insertD212 keeps the id and four
 * strings it gets back, and insertD212Con2 sends them on, so the primary header call has to come
 * first; endDeclaratie then finishes both sides.
 */
package norlavan.v2;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

public class DbAccessImpl extends DECDbAccessRoot
  {
    /**
     * Prepared in connectDB on the primary connection. Unlike every other statement here it
     * registers no out parameter at index 2, because its procedure takes the error code and error
     * text at indexes 2 and 3.
     */
    private CallableStatement cstmtErrors;

    /**
     * The final status goes in at index 3. endDeclaratie may have forced that status to -3 before
     * it gets here.
     */
    private CallableStatement cstmtEndDeclaratie;

    /**
     * This call has 29 indexes in all: the function result at 1, a status at 2, 22 header inputs
     * at 3 to 24, and five outputs at 25 to 29. insertD212 copies those five outputs into the
     * fields declared further down.
     */
    private CallableStatement cstmtD212;

    private CallableStatement cstmtOblig_realizat;

    private CallableStatement cstmtOblig_estimat;

    private CallableStatement cstmtCap11;

    private CallableStatement cstmtCap12;

    private CallableStatement cstmtCap13;

    private CallableStatement cstmtCap14;

    private CallableStatement cstmtCap15;

    private CallableStatement cstmtCap21;

    private CallableStatement cstmtCap22;

    private CallableStatement cstmtCap23;

    private CallableStatement cstmtProduse;

    private CallableStatement cstmtValidariFinale;

    /**
     * Every Con2 statement is prepared on _connection2 by connectDB2 and stays null until that
     * happens. A Con2 method called earlier throws a NullPointerException, which its own catch
     * reports with code 4.
     */
    private CallableStatement cstmtD212Con2;

    private CallableStatement cstmtOblig_realizatCon2;

    private CallableStatement cstmtOblig_estimatCon2;

    private CallableStatement cstmtCap11Con2;

    private CallableStatement cstmtCap12Con2;

    private CallableStatement cstmtCap13Con2;

    private CallableStatement cstmtCap14Con2;

    private CallableStatement cstmtCap15Con2;

    private CallableStatement cstmtCap21Con2;

    private CallableStatement cstmtCap22Con2;

    private CallableStatement cstmtCap23Con2;

    private CallableStatement cstmtProduseCon2;

    /**
     * Exists only on the secondary connection. delCon2 binds the declaration id at index 3.
     */
    private CallableStatement cstmtDelCon2;

    private CallableStatement cstmtValidariFinaleCon2;

    /**
     * cstmtObligReal and cstmtObligEst run on the primary connection, and cstmtObligReal2 and
     * cstmtObligEst2 run the same procedures on the secondary. Each has only the result and status
     * out parameters.
     */
    private CallableStatement cstmtObligReal;

    private CallableStatement cstmtObligReal2;

    private CallableStatement cstmtObligEst;

    private CallableStatement cstmtObligEst2;

    /**
     * Null until connectDB2 gets a connection. Once it is set, connectDB2 does not prepare
     * statements again, and endDeclaratie commits or rolls it back.
     */
    private Connection _connection2;

    private long _idDec;

    /**
     * _id is written by insertD212 from out index 25 and read by insertD212Con2, which sends it as
     * text. It keeps its previous value, or 0 at first, if insertD212 has not completed.
     */
    private long _id,
            _idRezumat1,
            _judCod,
            _tsmTip,
            _smfId;

    /**
     * Together with _data_inregistrare, _codufact_cnp and _tip_intrare, this holds out values 26
     * to 29 of insert_D212, so they can be replayed on the secondary at the same indexes.
     */
    String _numar_inregistrare;

    private String _apel_dec_data_inregistrare,
            _wcorectie,
            _tip_intrare,
            _codufact_cnp;

    String _data_inregistrare;

    private String _supl3;

    /**
     * Runs the base connectDB, then prepares every primary statement on the inherited _connection,
     * and returns the base result. If any step throws, it returns the exception text instead, and
     * the statements after that step are not prepared in this call.
     */
    @Override
    public String connectDB(Connection connection)
      {
        try
          {
            // The base result is held back and returned only after all the preparations below have
            // succeeded.
            String codError = super.connectDB(connection);
            
            // In the JDBC escape syntax the leading ? is the function result. That makes it index
            // 1, so the procedure arguments start at index 2.
            cstmtErrors = _connection
                    .prepareCall("{? = call dec_serv.insert_error_auto(?, ?)}");

            cstmtEndDeclaratie = _connection
                    .prepareCall("{? = call d212_loader_v2.end_declaratie(?, ?)}");

            // The setters and registrations in insertD212 must line up one for one with these 29
            // indexes.
            cstmtD212 = _connection
                    .prepareCall("{? = call d212_loader_v2.insert_D212(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtOblig_realizat = _connection
                    .prepareCall("{? = call d212_loader_v2.insert_oblig_realizat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtOblig_estimat = _connection
                    .prepareCall("{? = call d212_loader_v2.insert_oblig_estimat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtCap11 = _connection
                    .prepareCall("{? = call d212_loader_v2.insert_cap11(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtCap12 = _connection.prepareCall(
                    "{? = call d212_loader_v2.insert_cap12(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtCap14 = _connection.prepareCall(
                    "{? = call d212_loader_v2.insert_cap14(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtCap15 = _connection.prepareCall(
                    "{? = call d212_loader_v2.insert_cap15(?, ?, ?, ?, ?, ?, ?, ?)}");

           cstmtCap21 = _connection.prepareCall(
                    "{? = call d212_loader_v2.insert_cap21(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtCap22 = _connection.prepareCall(
                    "{? = call d212_loader_v2.insert_cap22(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            
            cstmtCap23 = _connection.prepareCall(
                            "{? = call d212_loader_v2.insert_cap23(?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtProduse = _connection.prepareCall(
                    "{? = call d212_loader_v2.insert_produse(?, ?, ?, ?, ?, ?, ?, ?)}");

            // The validation calls take a single argument, which the validation methods register
            // as the status out parameter. They bind no input at all.
            cstmtValidariFinale = _connection.prepareCall(
                            "{? = call d212_loader_v2.validari_finale(?)}");
            
            cstmtObligReal = _connection.prepareCall(
    					"{? = call d212_loader_v2.validari_oblig_real(?)}");
            
            cstmtObligEst = _connection.prepareCall(
                            "{? = call d212_loader_v2.validari_oblig_est(?)}");

            return codError;
          }
        catch (Throwable th)
          {
            // Any Throwable, errors included, becomes its text. A caller can tell it apart from
            // the base result only by what the string says.
            return th.toString();
          }
      }

    /**
     * Opens the secondary connection once and prepares the Con2 statements; later calls go
     * straight to the optional delete. When p_del is not 0, delete_all runs for idDec on the
     * secondary. Failures are not returned; they go to establishResults with code 4 and the label
     * conectare la BD secundara.
     */
    public void connectDB2(long idDec, long p_del)
      {
        // The early return keeps statements from being prepared twice, but p_del is still
        // honoured. For example, a second call connectDB2(7, 1) only runs delCon2(7).
        if (_connection2 != null)
          {
            if (p_del != 0)
                delCon2(idDec);            
            return;
          }
        String eroare = null;
        Class cls;

        try
          {
            // the secondary connection is obtained reflectively from the validator runtime
            cls = Class.forName("validator.DECConnection");

            // getConnection is static, so invoke gets a null receiver. The single String argument
            // names the connection to fetch.
            _connection2 =
                (Connection) cls.getMethod("getConnection", new Class[] { String.class })
                        .invoke(null, new Object[] { "connection2" });

            if (_connection2 == null)
              {
                // A null connection is not an exception, so the error text has to be asked for
                // separately from the same class.
                eroare = (String) cls.getMethod("getEroareConectare").invoke(null);

                // A message of one visible character or fewer is replaced by the generic text. So
                // null, "" or " x " (which trims to length 1) all become the generic text, while
                // "ab" is kept.
                if (eroare != null && eroare.trim().length() > 1)
                    ;
                else
                    eroare = "eroare conexiune secundara";

                // _connection2 stays null here, so the next call to connectDB2 tries the lookup
                // again.
                establishResults(eroare,
                        4,
                        "conectare la BD secundara");
                return;
              }

            // Has the same 29 indexes as the primary insert_D212, but insertD212Con2 binds 25 to
            // 29 as inputs so it can replay the primary outputs.
            cstmtD212Con2 =
                _connection2.prepareCall("{? = call d212_loader_v2.insert_D212(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,? ,? ,?)}");
            
            cstmtOblig_realizatCon2 = _connection2.prepareCall(
            		"{? = call d212_loader_v2.insert_oblig_realizat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            
            cstmtOblig_estimatCon2 = _connection2.prepareCall(
            		"{? = call d212_loader_v2.insert_oblig_estimat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtCap11Con2 = _connection2.prepareCall(
            		"{? = call d212_loader_v2.insert_cap11(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            
            cstmtCap12Con2 = _connection2.prepareCall(
            		"{? = call d212_loader_v2.insert_cap12(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            
            cstmtCap14Con2 = _connection2.prepareCall(
            		"{? = call d212_loader_v2.insert_cap14(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtCap15Con2 = _connection2.prepareCall(
                    "{? = call d212_loader_v2.insert_cap15(?, ?, ?, ?, ?, ?, ?, ?)}");
            
            cstmtCap21Con2 = _connection2.prepareCall(
                	"{? = call d212_loader_v2.insert_cap21(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            
            cstmtCap22Con2 = _connection2.prepareCall(
                	"{? = call d212_loader_v2.insert_cap22(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            
            cstmtCap23Con2 = _connection2.prepareCall(
        			"{? = call d212_loader_v2.insert_cap23(?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtProduseCon2 = _connection2.prepareCall(
            		"{? = call d212_loader_v2.insert_produse(?, ?, ?, ?, ?, ?, ?, ?)}");

            cstmtDelCon2 = _connection2.prepareCall("{? = call d212_loader_v2.delete_all(?, ?)}");

            cstmtValidariFinaleCon2 = _connection2.prepareCall("{? = call d212_loader_v2.validari_finale(?)}");
            
            cstmtObligReal2 = _connection2.prepareCall(
    					"{? = call d212_loader_v2.validari_oblig_real(?)}");
            
            cstmtObligEst2 = _connection2.prepareCall(
            			"{? = call d212_loader_v2.validari_oblig_est(?)}");
            
            // The delete comes last because delCon2 needs cstmtDelCon2 to be prepared. Its return
            // string is dropped here; its outcome is reported only through establishResults inside
            // delCon2.
            if (p_del != 0)
                delCon2(idDec);
          }
        catch (Throwable th)
          {
            // Catches reflection failures, such as a missing class or method, as well as failures
            // preparing any of the statements above.
            establishResults(th.toString(), 4,
                    "conectare la BD secundara");
            return;
          }
      }

    /**
     * Ends the declaration on both sides. First it commits the secondary when p_status is 0 or
     * more, or rolls it back when p_status is negative. Then it calls end_declaratie on the
     * primary with that status and returns the procedure's message. Any failure sets p_status to
     * -3 and status to 4. When the final status is above 1, the message is prefixed, logged at
     * level 2 and recorded with code TErrEndDec.
     */
    public String endDeclaratie(int p_status)
      {
        String s = null;
        int status = 0;

        try
          {
            // With no secondary connection there is nothing to commit, but the primary call below
            // still runs.
            if (_connection2 != null)
              {
                if (p_status >= 0)
                    _connection2.commit();
                else
                    _connection2.rollback();
              }
          }
        catch (Throwable tbl)
          {
            // A failed commit or rollback turns p_status into -3. The primary procedure is then
            // told the declaration failed, even if the caller passed 0.
            status = 4;
            p_status = -3;
            s = "connection2: " + tbl.toString();
          }

        try
          {
            // The statement is reused for every declaration, so its out parameters are registered
            // again on each call.
            cstmtEndDeclaratie.registerOutParameter(1, Types.VARCHAR);
            cstmtEndDeclaratie.registerOutParameter(2, Types.INTEGER);
            cstmtEndDeclaratie.setInt(3, p_status);

            cstmtEndDeclaratie.execute();

            try
              {
                // On success, s and status come from the procedure and replace anything set by a
                // failed commit above. In that case the -3 already sent is what carries the commit
                // failure.
                s = cstmtEndDeclaratie.getString(1);
                status = cstmtEndDeclaratie.getInt(2);
              }
            catch (Throwable tbl2)
              {
                // Reading the outputs can fail even after execute returned. Setting status to 4
                // still sends the text to the error path below.
                p_status = -3;
                status = 4;
                s = tbl2.toString();
              }
          }
        catch (Throwable tbl3)
          {
            p_status = -3;
            status = 4;
            s = tbl3.toString();
          }

        // Only a status of 2 or more counts as an error. Status 1 returns the message unchanged,
        // while status 4 returns "eroare endDeclaratie: " followed by the text.
        if (status > 1)
          {
            s = "eroare endDeclaratie: " + s;
            LogTrace.log(s, 2);
            // The result of insertErrorAuto is dropped, so a failure to record the error does not
            // change what this method returns.
            insertErrorAuto("TErrEndDec", s);
          }

        return s;
      }

    /**
     * Records an error through dec_serv.insert_error_auto on the primary and returns the function
     * result from index 1. Unlike the insert methods it bypasses establishResults and returns
     * exception text directly. If connectDB never prepared cstmtErrors, the NullPointerException
     * text is returned.
     */
    public String insertErrorAuto(String p_errCod, String p_errText)
      {
        try
          {
            cstmtErrors.registerOutParameter(1, Types.VARCHAR);
            cstmtErrors.setString(2, p_errCod);
            cstmtErrors.setString(3, p_errText);
            cstmtErrors.execute();

            return cstmtErrors.getString(1);
          }
        catch (Throwable th)
          {
            return th.toString();
          }
      }

    /**
     * Inserts the declaration header on the primary and keeps five returned values for the
     * secondary replay, so it must run before insertD212Con2. The statement and the label D212 go
     * to establishResults; on any Throwable the text goes with code 4.
     */
    public String insertD212(D212 cap)
      {
        String func = "D212";
        try
          {
            // Index 1 is the function result and index 2 a status argument. Every statement in
            // this class except cstmtErrors uses this layout.
            cstmtD212.registerOutParameter(1, Types.VARCHAR);
            cstmtD212.registerOutParameter(2, Types.INTEGER);

			cstmtD212.setString(3, cap._luna_r);
			cstmtD212.setString(4, cap._an_r);
			cstmtD212.setString(5, cap._rectif1);
			cstmtD212.setString(6, cap._rectif2);
			cstmtD212.setString(7, cap._d_rec);
			cstmtD212.setString(8, cap._nume_c);
			cstmtD212.setString(9, cap._adresa_c);
			cstmtD212.setString(10, cap._telefon_c);
			cstmtD212.setString(11, cap._fax_c);
			cstmtD212.setString(12, cap._email_c);
			cstmtD212.setString(13, cap._cif);
			cstmtD212.setString(14, cap._totalPlata_A);
			cstmtD212.setString(15, cap._nerezident);
			cstmtD212.setString(16, cap._stat_rezidenta);
			cstmtD212.setString(17, cap._cif_str);
			cstmtD212.setString(18, cap._cont_bancar);
			cstmtD212.setString(19, cap._den_i);
			cstmtD212.setString(20, cap._cif_i);
			cstmtD212.setString(21, cap._adresa_i);
			cstmtD212.setString(22, cap._telefon_i);
			cstmtD212.setString(23, cap._fax_i);
			cstmtD212.setString(24, cap._email_i);

			// The outputs follow the 22 inputs, and their indexes must match the reads below.
			cstmtD212.registerOutParameter(25, Types.BIGINT);
            cstmtD212.registerOutParameter(26, Types.VARCHAR);
            cstmtD212.registerOutParameter(27, Types.VARCHAR);
            cstmtD212.registerOutParameter(28, Types.VARCHAR);
            cstmtD212.registerOutParameter(29, Types.VARCHAR);
            
            cstmtD212.execute();

            // These fields change only after execute returns. A call that throws leaves the
            // previous call's values in place.
            _id = cstmtD212.getLong(25);
            _numar_inregistrare = cstmtD212.getString(26);
            _data_inregistrare = cstmtD212.getString(27);
            _codufact_cnp = cstmtD212.getString(28);
            _tip_intrare = cstmtD212.getString(29);

            return establishResults(cstmtD212, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }

    /**
     * Sends the same header to the secondary, plus the five values captured by insertD212, so the
     * primary's outputs become this call's inputs. The label D212_con2 goes to establishResults.
     */
    public String insertD212Con2(D212 cap)
      {
        String func = "D212_con2";
        try
          {
            // Only indexes 1 and 2 are outputs here. Indexes 25 to 29, outputs on the primary, are
            // inputs on this call.
            cstmtD212Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtD212Con2.registerOutParameter(2, Types.INTEGER);

			cstmtD212Con2.setString(3, cap._luna_r);
			cstmtD212Con2.setString(4, cap._an_r);
			cstmtD212Con2.setString(5, cap._rectif1);
			cstmtD212Con2.setString(6, cap._rectif2);
			cstmtD212Con2.setString(7, cap._d_rec);
			cstmtD212Con2.setString(8, cap._nume_c);
			cstmtD212Con2.setString(9, cap._adresa_c);
			cstmtD212Con2.setString(10, cap._telefon_c);
			cstmtD212Con2.setString(11, cap._fax_c);
			cstmtD212Con2.setString(12, cap._email_c);
			cstmtD212Con2.setString(13, cap._cif);
			cstmtD212Con2.setString(14, cap._totalPlata_A);
			cstmtD212Con2.setString(15, cap._nerezident);
			cstmtD212Con2.setString(16, cap._stat_rezidenta);
			cstmtD212Con2.setString(17, cap._cif_str);
			cstmtD212Con2.setString(18, cap._cont_bancar);
			cstmtD212Con2.setString(19, cap._den_i);
			cstmtD212Con2.setString(20, cap._cif_i);
			cstmtD212Con2.setString(21, cap._adresa_i);
			cstmtD212Con2.setString(22, cap._telefon_i);
			cstmtD212Con2.setString(23, cap._fax_i);
			cstmtD212Con2.setString(24, cap._email_i);

			// _id is sent as text. With the default 0 the procedure receives "0"; with an id of
			// 1234 it receives "1234".
			cstmtD212Con2.setString(25, Long.toString(_id));
			cstmtD212Con2.setString(26, _numar_inregistrare);
			cstmtD212Con2.setString(27, _data_inregistrare);
			cstmtD212Con2.setString(28, _codufact_cnp);
			cstmtD212Con2.setString(29, _tip_intrare);
			
			cstmtD212Con2.execute();

            return establishResults(cstmtD212Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
    
    /**
     * Binds the 19 fields of one Oblig_realizat to indexes 3 to 21 of insert_oblig_realizat on the
     * primary. Every value is bound with setString, so the Java side does no numeric conversion.
     */
    public String insertOblig_realizat(Oblig_realizat cap)
      {
        String func = "oblig_realizat";
        try
          {
            cstmtOblig_realizat.registerOutParameter(1, Types.VARCHAR);
            cstmtOblig_realizat.registerOutParameter(2, Types.INTEGER);

            // Every index is set again on each call, so no value from the previous object carries
            // over on the reused statement.
            cstmtOblig_realizat.setString(3, cap._cas_total_ven);
            cstmtOblig_realizat.setString(4, cap._cas_baza);
            cstmtOblig_realizat.setString(5, cap._cas_datorat);
            cstmtOblig_realizat.setString(6, cap._cass_ven_indp);
            cstmtOblig_realizat.setString(7, cap._cass_ven_dpi);
            cstmtOblig_realizat.setString(8, cap._cass_ven_asc);
            cstmtOblig_realizat.setString(9, cap._cass_ven_cfb);
            cstmtOblig_realizat.setString(10, cap._cass_ven_inv);
            cstmtOblig_realizat.setString(11, cap._cass_ven_asp);
            cstmtOblig_realizat.setString(12, cap._cass_ven_alt);
            cstmtOblig_realizat.setString(13, cap._cass_total_ven);
            cstmtOblig_realizat.setString(14, cap._cass_baza);
            cstmtOblig_realizat.setString(15, cap._cass_datorat);
            cstmtOblig_realizat.setString(16, cap._real_venit_net);
            cstmtOblig_realizat.setString(17, cap._real_cas);
            cstmtOblig_realizat.setString(18, cap._real_venit_net_impozabil);
            cstmtOblig_realizat.setString(19, cap._real_venit_net_redus);
            cstmtOblig_realizat.setString(20, cap._real_impozit_datorat);
            cstmtOblig_realizat.setString(21, cap._oblimpoz_real_total);
            
            cstmtOblig_realizat.execute();

            return establishResults(cstmtOblig_realizat, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }

	/**
	 * Secondary twin of insertOblig_realizat, with the same indexes and field order. A change to
	 * one binding list has to be repeated in the other for the two calls to stay aligned.
	 */
	public String insertOblig_realizatCon2(Oblig_realizat cap) {
		String func = "oblig_realizatCon2";
		try {
			cstmtOblig_realizatCon2.registerOutParameter(1, Types.VARCHAR);
			cstmtOblig_realizatCon2.registerOutParameter(2, Types.INTEGER);

			cstmtOblig_realizatCon2.setString(3, cap._cas_total_ven);
			cstmtOblig_realizatCon2.setString(4, cap._cas_baza);
			cstmtOblig_realizatCon2.setString(5, cap._cas_datorat);
			cstmtOblig_realizatCon2.setString(6, cap._cass_ven_indp);
			cstmtOblig_realizatCon2.setString(7, cap._cass_ven_dpi);
			cstmtOblig_realizatCon2.setString(8, cap._cass_ven_asc);
			cstmtOblig_realizatCon2.setString(9, cap._cass_ven_cfb);
			cstmtOblig_realizatCon2.setString(10, cap._cass_ven_inv);
			cstmtOblig_realizatCon2.setString(11, cap._cass_ven_asp);
			cstmtOblig_realizatCon2.setString(12, cap._cass_ven_alt);
			cstmtOblig_realizatCon2.setString(13, cap._cass_total_ven);
			cstmtOblig_realizatCon2.setString(14, cap._cass_baza);
			cstmtOblig_realizatCon2.setString(15, cap._cass_datorat);
			cstmtOblig_realizatCon2.setString(16, cap._real_venit_net);
			cstmtOblig_realizatCon2.setString(17, cap._real_cas);
			cstmtOblig_realizatCon2.setString(18, cap._real_venit_net_impozabil);
			cstmtOblig_realizatCon2.setString(19, cap._real_venit_net_redus);
			cstmtOblig_realizatCon2.setString(20, cap._real_impozit_datorat);
			cstmtOblig_realizatCon2.setString(21, cap._oblimpoz_real_total);

			cstmtOblig_realizatCon2.execute();

			return establishResults(cstmtOblig_realizatCon2, func);
		} catch (Throwable th) {
			return establishResults(th.toString(), 4, func);
		}
	}
	
	/**
	 * Binds the 19 fields of one Oblig_estimat to indexes 3 to 21 of insert_oblig_estimat on the
	 * primary. Results are handled the same way as in insertD212.
	 */
	public String insertOblig_estimat(Oblig_estimat cap)
      {
        String func = "oblig_estimat";
        try
          {
            cstmtOblig_estimat.registerOutParameter(1, Types.VARCHAR);
            cstmtOblig_estimat.registerOutParameter(2, Types.INTEGER);

            cstmtOblig_estimat.setString(3, cap._cas_total_ven_estim);
            cstmtOblig_estimat.setString(4, cap._cas_ven_ales);
            cstmtOblig_estimat.setString(5, cap._oblcas_datorat);
            cstmtOblig_estimat.setString(6, cap._cas_bifa_plafon);
            cstmtOblig_estimat.setString(7, cap._cass_total_ven_estim);
            cstmtOblig_estimat.setString(8, cap._bifa_venit_peste_plafon);
            cstmtOblig_estimat.setString(9, cap._bifa_venit_sub_plafon);
            cstmtOblig_estimat.setString(10, cap._oblcass_venit_datorat);
            cstmtOblig_estimat.setString(11, cap._bifa_fara_venit);
            cstmtOblig_estimat.setString(12, cap._oblcass_fara_venit_datorat);
            cstmtOblig_estimat.setString(13, cap._bifa_cu_venit155);
            cstmtOblig_estimat.setString(14, cap._oblcass_cu_venit155_datorat);
            cstmtOblig_estimat.setString(15, cap._oblimpoz_est_total);
            cstmtOblig_estimat.setString(16, cap._oblimpoz_est_bonif);
            cstmtOblig_estimat.setString(17, cap._oblcas_est_bonif);
            cstmtOblig_estimat.setString(18, cap._oblcass_est_total);
            cstmtOblig_estimat.setString(19, cap._oblcass_est_bonif);
            cstmtOblig_estimat.setString(20, cap._estan_tot_ven_impoz);
            cstmtOblig_estimat.setString(21, cap._estan_tot_impozit_anual);
           
            cstmtOblig_estimat.execute();

            return establishResults(cstmtOblig_estimat, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary twin of insertOblig_estimat. It has the same 21 indexes, but a separate label so
	 * that establishResults can tell the two calls apart.
	 */
	public String insertOblig_estimatCon2(Oblig_estimat cap)
      {
        String func = "oblig_estimatCon2";
        try
          {
            cstmtOblig_estimatCon2.registerOutParameter(1, Types.VARCHAR);
            cstmtOblig_estimatCon2.registerOutParameter(2, Types.INTEGER);

            cstmtOblig_estimatCon2.setString(3, cap._cas_total_ven_estim);
            cstmtOblig_estimatCon2.setString(4, cap._cas_ven_ales);
            cstmtOblig_estimatCon2.setString(5, cap._oblcas_datorat);
            cstmtOblig_estimatCon2.setString(6, cap._cas_bifa_plafon);
            cstmtOblig_estimatCon2.setString(7, cap._cass_total_ven_estim);
            cstmtOblig_estimatCon2.setString(8, cap._bifa_venit_peste_plafon);
            cstmtOblig_estimatCon2.setString(9, cap._bifa_venit_sub_plafon);
            cstmtOblig_estimatCon2.setString(10, cap._oblcass_venit_datorat);
            cstmtOblig_estimatCon2.setString(11, cap._bifa_fara_venit);
            cstmtOblig_estimatCon2.setString(12, cap._oblcass_fara_venit_datorat);
            cstmtOblig_estimatCon2.setString(13, cap._bifa_cu_venit155);
            cstmtOblig_estimatCon2.setString(14, cap._oblcass_cu_venit155_datorat);
            cstmtOblig_estimatCon2.setString(15, cap._oblimpoz_est_total);
            cstmtOblig_estimatCon2.setString(16, cap._oblimpoz_est_bonif);
            cstmtOblig_estimatCon2.setString(17, cap._oblcas_est_bonif);
            cstmtOblig_estimatCon2.setString(18, cap._oblcass_est_total);
            cstmtOblig_estimatCon2.setString(19, cap._oblcass_est_bonif);
            cstmtOblig_estimatCon2.setString(20, cap._estan_tot_ven_impoz);
            cstmtOblig_estimatCon2.setString(21, cap._estan_tot_impozit_anual);
            
            cstmtOblig_estimatCon2.execute();

            return establishResults(cstmtOblig_estimatCon2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * One call per Cap11 object. Its 22 fields fill indexes 3 to 24, the last of insert_cap11's 24
	 * indexes.
	 */
	public String insertCap11(Cap11 cap)
      {
        String func = "cap11";
        try
          {
            cstmtCap11.registerOutParameter(1, Types.VARCHAR);
            cstmtCap11.registerOutParameter(2, Types.INTEGER);

            cstmtCap11.setString(3, cap._scutire);
            cstmtCap11.setString(4, cap._reg);
            cstmtCap11.setString(5, cap._categ_venit);
            cstmtCap11.setString(6, cap._det_ven_net);
            cstmtCap11.setString(7, cap._forma_org);
            cstmtCap11.setString(8, cap._mod_forma_org);
            cstmtCap11.setString(9, cap._caen);
            cstmtCap11.setString(10, cap._descriere_sediu_bun);
            cstmtCap11.setString(11, cap._nr_doc_autoriz);
            cstmtCap11.setString(12, cap._data_doc_autoriz);
            cstmtCap11.setString(13, cap._data_incep);
            cstmtCap11.setString(14, cap._data_sf);
            cstmtCap11.setString(15, cap._nr_zile_scutite);
            cstmtCap11.setString(16, cap._venit_brut);
            cstmtCap11.setString(17, cap._chelt_deduc);
            cstmtCap11.setString(18, cap._venit_net_anual);
            cstmtCap11.setString(19, cap._pierdere);
            cstmtCap11.setString(20, cap._pierdere_precedenta);
            cstmtCap11.setString(21, cap._venit_recalculat);
            cstmtCap11.setString(22, cap._venit_redus);
            cstmtCap11.setString(23, cap._impozit11);
            cstmtCap11.setString(24, cap._tip_venit_alteSurse);
            
            cstmtCap11.execute();

            return establishResults(cstmtCap11, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }

	/**
	 * Secondary twin of insertCap11, binding the same 22 fields to indexes 3 to 24 of
	 * cstmtCap11Con2.
	 */
	public String insertCap11Con2(Cap11 cap)
      {
        String func = "cap11_Con2";
        try
          {
            cstmtCap11Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtCap11Con2.registerOutParameter(2, Types.INTEGER);

            cstmtCap11Con2.setString(3, cap._scutire);
            cstmtCap11Con2.setString(4, cap._reg);
            cstmtCap11Con2.setString(5, cap._categ_venit);
            cstmtCap11Con2.setString(6, cap._det_ven_net);
            cstmtCap11Con2.setString(7, cap._forma_org);
            cstmtCap11Con2.setString(8, cap._mod_forma_org);
            cstmtCap11Con2.setString(9, cap._caen);
            cstmtCap11Con2.setString(10, cap._descriere_sediu_bun);
            cstmtCap11Con2.setString(11, cap._nr_doc_autoriz);
            cstmtCap11Con2.setString(12, cap._data_doc_autoriz);
            cstmtCap11Con2.setString(13, cap._data_incep);
            cstmtCap11Con2.setString(14, cap._data_sf);
            cstmtCap11Con2.setString(15, cap._nr_zile_scutite);
            cstmtCap11Con2.setString(16, cap._venit_brut);
            cstmtCap11Con2.setString(17, cap._chelt_deduc);
            cstmtCap11Con2.setString(18, cap._venit_net_anual);
            cstmtCap11Con2.setString(19, cap._pierdere);
            cstmtCap11Con2.setString(20, cap._pierdere_precedenta);
            cstmtCap11Con2.setString(21, cap._venit_recalculat);
            cstmtCap11Con2.setString(22, cap._venit_redus);
            cstmtCap11Con2.setString(23, cap._impozit11);
            cstmtCap11Con2.setString(24, cap._tip_venit_alteSurse);
            
            cstmtCap11Con2.execute();

            return establishResults(cstmtCap11Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Binds the 16 fields of one Cap12 to indexes 3 to 18 of insert_cap12, which has 18 indexes
	 * counting the result.
	 */
	public String insertCap12(Cap12 cap)
      {
        String func = "cap12";
        try
          {
            cstmtCap12.registerOutParameter(1, Types.VARCHAR);
            cstmtCap12.registerOutParameter(2, Types.INTEGER);

            cstmtCap12.setString(3, cap._norma_categ_venit);
            cstmtCap12.setString(4, cap._norma_nr_camere);
            cstmtCap12.setString(5, cap._norma_forma_org);
            cstmtCap12.setString(6, cap._norma_caen);
            cstmtCap12.setString(7, cap._norma_descriere_sediu_bun);
            cstmtCap12.setString(8, cap._norma_nr_doc_autoriz);
            cstmtCap12.setString(9, cap._norma_data_doc_autoriz);
            cstmtCap12.setString(10, cap._norma_data_incep);
            cstmtCap12.setString(11, cap._norma_data_sf);
            cstmtCap12.setString(12, cap._norma_data_susp);
            cstmtCap12.setString(13, cap._norma_nr_zile_scutite);
            cstmtCap12.setString(14, cap._real_norma_venit);
            cstmtCap12.setString(15, cap._real_ajustare);
            cstmtCap12.setString(16, cap._real_venit_net_anual);
            cstmtCap12.setString(17, cap._real_venit_impozit);
            cstmtCap12.setString(18, cap._real_impozit);
            
            cstmtCap12.execute();

            return establishResults(cstmtCap12, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary twin of insertCap12, with the same 16 inputs at indexes 3 to 18.
	 */
	public String insertCap12Con2(Cap12 cap)
      {
        String func = "cap12_Con2";
        try
          {
            cstmtCap12Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtCap12Con2.registerOutParameter(2, Types.INTEGER);

            cstmtCap12Con2.setString(3, cap._norma_categ_venit);
            cstmtCap12Con2.setString(4, cap._norma_nr_camere);
            cstmtCap12Con2.setString(5, cap._norma_forma_org);
            cstmtCap12Con2.setString(6, cap._norma_caen);
            cstmtCap12Con2.setString(7, cap._norma_descriere_sediu_bun);
            cstmtCap12Con2.setString(8, cap._norma_nr_doc_autoriz);
            cstmtCap12Con2.setString(9, cap._norma_data_doc_autoriz);
            cstmtCap12Con2.setString(10, cap._norma_data_incep);
            cstmtCap12Con2.setString(11, cap._norma_data_sf);
            cstmtCap12Con2.setString(12, cap._norma_data_susp);
            cstmtCap12Con2.setString(13, cap._norma_nr_zile_scutite);
            cstmtCap12Con2.setString(14, cap._real_norma_venit);
            cstmtCap12Con2.setString(15, cap._real_ajustare);
            cstmtCap12Con2.setString(16, cap._real_venit_net_anual);
            cstmtCap12Con2.setString(17, cap._real_venit_impozit);
            cstmtCap12Con2.setString(18, cap._real_impozit);
            
            cstmtCap12Con2.execute();

            return establishResults(cstmtCap12Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary version of insertCap14, which appears just below. It binds the same 15 fields to
	 * indexes 3 to 17.
	 */
	public String insertCap14Con2(Cap14 cap)
      {
        String func = "cap14_Con2";
        try
          {
            cstmtCap14Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtCap14Con2.registerOutParameter(2, Types.INTEGER);

            cstmtCap14Con2.setString(3, cap._str_stat_realiz_v);
            cstmtCap14Con2.setString(4, cap._str_categ_venit);
            cstmtCap14Con2.setString(5, cap._dubla_impunere);
            cstmtCap14Con2.setString(6, cap._str_data_incep);
            cstmtCap14Con2.setString(7, cap._str_data_sf);
            cstmtCap14Con2.setString(8, cap._str_venit_brut);
            cstmtCap14Con2.setString(9, cap._str_chelt_deduc);
            cstmtCap14Con2.setString(10, cap._str_venit_net_anual);
            cstmtCap14Con2.setString(11, cap._str_pierdere_anuala);
            cstmtCap14Con2.setString(12, cap._str_pierdere_precedenta);
            cstmtCap14Con2.setString(13, cap._str_venit_recalculat);
            cstmtCap14Con2.setString(14, cap._str_impozit_datorat_Ro);
            cstmtCap14Con2.setString(15, cap._str_impozit_platit);
            cstmtCap14Con2.setString(16, cap._str_credit_fiscal);
            cstmtCap14Con2.setString(17, cap._str_dif_impozit_datorat);            
            
            cstmtCap14Con2.execute();

            return establishResults(cstmtCap14Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Binds the 15 fields of one Cap14 to indexes 3 to 17 of insert_cap14 on the primary. Its
	 * result is reported under the label cap14.
	 */
	public String insertCap14(Cap14 cap)
      {
        String func = "cap14";
        try
          {
            cstmtCap14.registerOutParameter(1, Types.VARCHAR);
            cstmtCap14.registerOutParameter(2, Types.INTEGER);

            cstmtCap14.setString(3, cap._str_stat_realiz_v);
            cstmtCap14.setString(4, cap._str_categ_venit);
            cstmtCap14.setString(5, cap._dubla_impunere);
            cstmtCap14.setString(6, cap._str_data_incep);
            cstmtCap14.setString(7, cap._str_data_sf);
            cstmtCap14.setString(8, cap._str_venit_brut);
            cstmtCap14.setString(9, cap._str_chelt_deduc);
            cstmtCap14.setString(10, cap._str_venit_net_anual);
            cstmtCap14.setString(11, cap._str_pierdere_anuala);
            cstmtCap14.setString(12, cap._str_pierdere_precedenta);
            cstmtCap14.setString(13, cap._str_venit_recalculat);
            cstmtCap14.setString(14, cap._str_impozit_datorat_Ro);
            cstmtCap14.setString(15, cap._str_impozit_platit);
            cstmtCap14.setString(16, cap._str_credit_fiscal);
            cstmtCap14.setString(17, cap._str_dif_impozit_datorat);            
            
            cstmtCap14.execute();

            return establishResults(cstmtCap14, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Binds the 7 fields of one Cap15 to indexes 3 to 9 of insert_cap15, the shortest insert
	 * besides produse.
	 */
	public String insertCap15(Cap15 cap)
      {
        String func = "cap15";
        try
          {
            cstmtCap15.registerOutParameter(1, Types.VARCHAR);
            cstmtCap15.registerOutParameter(2, Types.INTEGER);

            cstmtCap15.setString(3, cap._bifa_destinatie);
            cstmtCap15.setString(4, cap._den_entitate);
            cstmtCap15.setString(5, cap._cif_entitate);
            cstmtCap15.setString(6, cap._cont_entitate);
            cstmtCap15.setString(7, cap._contract_bursa);
            cstmtCap15.setString(8, cap._doc_plata_bursa);
            cstmtCap15.setString(9, cap._suma);
                   
            
            cstmtCap15.execute();

            return establishResults(cstmtCap15, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary twin of insertCap15, with the same 7 inputs at indexes 3 to 9.
	 */
	public String insertCap15Con2(Cap15 cap)
      {
        String func = "cap15_Con2";
        try
          {
            cstmtCap15Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtCap15Con2.registerOutParameter(2, Types.INTEGER);

            cstmtCap15Con2.setString(3, cap._bifa_destinatie);
            cstmtCap15Con2.setString(4, cap._den_entitate);
            cstmtCap15Con2.setString(5, cap._cif_entitate);
            cstmtCap15Con2.setString(6, cap._cont_entitate);
            cstmtCap15Con2.setString(7, cap._contract_bursa);
            cstmtCap15Con2.setString(8, cap._doc_plata_bursa);
            cstmtCap15Con2.setString(9, cap._suma);
 
            cstmtCap15Con2.execute();

            return establishResults(cstmtCap15Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Binds the 18 fields of one Cap21 to indexes 3 to 20 of insert_cap21, which has 20 indexes
	 * counting the result.
	 */
	public String insertCap21(Cap21 cap)
      {
        String func = "cap21";
        try
          {
            cstmtCap21.registerOutParameter(1, Types.VARCHAR);
            cstmtCap21.registerOutParameter(2, Types.INTEGER);

            cstmtCap21.setString(3, cap._estr_categ_venit);
            cstmtCap21.setString(4, cap._estr_bifa_chirie);
            cstmtCap21.setString(5, cap._estr_det_ven_net);
            cstmtCap21.setString(6, cap._estr_forma_org);
            cstmtCap21.setString(7, cap._estr_mod_forma_org);
            cstmtCap21.setString(8, cap._estr_caen);
            cstmtCap21.setString(9, cap._estr_descriere_sediu_bun);
            cstmtCap21.setString(10, cap._estr_nr_doc_autoriz);
            cstmtCap21.setString(11, cap._estr_data_doc_autoriz);
            cstmtCap21.setString(12, cap._estr_data_incep);
            cstmtCap21.setString(13, cap._estr_data_sf);
            cstmtCap21.setString(14, cap._estr_data_susp);
            cstmtCap21.setString(15, cap._estr_nr_zile_scutite);
            cstmtCap21.setString(16, cap._estr_venit_brut);
            cstmtCap21.setString(17, cap._estr_chelt_deduc);
            cstmtCap21.setString(18, cap._estr_venit_net);
            cstmtCap21.setString(19, cap._estr_venit_impozit);
            cstmtCap21.setString(20, cap._estr_impozit_venit);
            
            cstmtCap21.execute();

            return establishResults(cstmtCap21, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary twin of insertCap21, with the same 18 inputs at indexes 3 to 20.
	 */
	public String insertCap21Con2(Cap21 cap)
      {
        String func = "cap21_Con2";
        try
          {
            cstmtCap21Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtCap21Con2.registerOutParameter(2, Types.INTEGER);

            cstmtCap21Con2.setString(3, cap._estr_categ_venit);
            cstmtCap21Con2.setString(4, cap._estr_bifa_chirie);
            cstmtCap21Con2.setString(5, cap._estr_det_ven_net);
            cstmtCap21Con2.setString(6, cap._estr_forma_org);
            cstmtCap21Con2.setString(7, cap._estr_mod_forma_org);
            cstmtCap21Con2.setString(8, cap._estr_caen);
            cstmtCap21Con2.setString(9, cap._estr_descriere_sediu_bun);
            cstmtCap21Con2.setString(10, cap._estr_nr_doc_autoriz);
            cstmtCap21Con2.setString(11, cap._estr_data_doc_autoriz);
            cstmtCap21Con2.setString(12, cap._estr_data_incep);
            cstmtCap21Con2.setString(13, cap._estr_data_sf);
            cstmtCap21Con2.setString(14, cap._estr_data_susp);
            cstmtCap21Con2.setString(15, cap._estr_nr_zile_scutite);
            cstmtCap21Con2.setString(16, cap._estr_venit_brut);
            cstmtCap21Con2.setString(17, cap._estr_chelt_deduc);
            cstmtCap21Con2.setString(18, cap._estr_venit_net);
            cstmtCap21Con2.setString(19, cap._estr_venit_impozit);
            cstmtCap21Con2.setString(20, cap._estr_impozit_venit);
            
            cstmtCap21Con2.execute();

            return establishResults(cstmtCap21Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Binds the 16 fields of one Cap22 to indexes 3 to 18 of insert_cap22. The count matches
	 * insertCap12, but the field set is different.
	 */
	public String insertCap22(Cap22 cap)
      {
        String func = "cap22";
        try
          {
            cstmtCap22.registerOutParameter(1, Types.VARCHAR);
            cstmtCap22.registerOutParameter(2, Types.INTEGER);

            cstmtCap22.setString(3, cap._estn_categ_venit);
            cstmtCap22.setString(4, cap._estn_nr_camere);
            cstmtCap22.setString(5, cap._estn_forma_org);
            cstmtCap22.setString(6, cap._estn_caen);
            cstmtCap22.setString(7, cap._estn_descriere_sediu_bun);
            cstmtCap22.setString(8, cap._estn_nr_doc_autoriz);
            cstmtCap22.setString(9, cap._estn_data_doc_autoriz);
            cstmtCap22.setString(10, cap._estn_data_incep);
            cstmtCap22.setString(11, cap._estn_data_sf);
            cstmtCap22.setString(12, cap._estn_data_susp);
            cstmtCap22.setString(13, cap._estn_nr_zile_scutite);
            cstmtCap22.setString(14, cap._estn_norma_venit);
            cstmtCap22.setString(15, cap._estn_ajustare);
            cstmtCap22.setString(16, cap._estn_venit_net_anual);
            cstmtCap22.setString(17, cap._estn_venit_impozit);
            cstmtCap22.setString(18, cap._estn_impozit);
            
            cstmtCap22.execute();

            return establishResults(cstmtCap22, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary twin of insertCap22, with the same 16 inputs at indexes 3 to 18.
	 */
	public String insertCap22Con2(Cap22 cap)
      {
        String func = "cap22_Con2";
        try
          {
            cstmtCap22Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtCap22Con2.registerOutParameter(2, Types.INTEGER);

            cstmtCap22Con2.setString(3, cap._estn_categ_venit);
            cstmtCap22Con2.setString(4, cap._estn_nr_camere);
            cstmtCap22Con2.setString(5, cap._estn_forma_org);
            cstmtCap22Con2.setString(6, cap._estn_caen);
            cstmtCap22Con2.setString(7, cap._estn_descriere_sediu_bun);
            cstmtCap22Con2.setString(8, cap._estn_nr_doc_autoriz);
            cstmtCap22Con2.setString(9, cap._estn_data_doc_autoriz);
            cstmtCap22Con2.setString(10, cap._estn_data_incep);
            cstmtCap22Con2.setString(11, cap._estn_data_sf);
            cstmtCap22Con2.setString(12, cap._estn_data_susp);
            cstmtCap22Con2.setString(13, cap._estn_nr_zile_scutite);
            cstmtCap22Con2.setString(14, cap._estn_norma_venit);
            cstmtCap22Con2.setString(15, cap._estn_ajustare);
            cstmtCap22Con2.setString(16, cap._estn_venit_net_anual);
            cstmtCap22Con2.setString(17, cap._estn_venit_impozit);
            cstmtCap22Con2.setString(18, cap._estn_impozit);
            
            cstmtCap22Con2.execute();

            return establishResults(cstmtCap22Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Binds the 8 fields of one Cap23 to indexes 3 to 10 of insert_cap23.
	 */
	public String insertCap23(Cap23 cap)
      {
        String func = "cap23";
        try
          {
            cstmtCap23.registerOutParameter(1, Types.VARCHAR);
            cstmtCap23.registerOutParameter(2, Types.INTEGER);

            cstmtCap23.setString(3, cap._estan_forma_org);
            cstmtCap23.setString(4, cap._estan_nr_contr);
            cstmtCap23.setString(5, cap._estan_data_contr);
            cstmtCap23.setString(6, cap._estan_zile_scutire);
            cstmtCap23.setString(7, cap._estan_judet_activ);
            cstmtCap23.setString(8, cap._estan_loc_activ);
            cstmtCap23.setString(9, cap._estan_incadrare_neimpoz);
            cstmtCap23.setString(10, cap._estan_venit_distribuit);
            
            cstmtCap23.execute();

            return establishResults(cstmtCap23, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary twin of insertCap23, with the same 8 inputs at indexes 3 to 10.
	 */
	public String insertCap23Con2(Cap23 cap)
      {
        String func = "cap23_Con2";
        try
          {
            cstmtCap23Con2.registerOutParameter(1, Types.VARCHAR);
            cstmtCap23Con2.registerOutParameter(2, Types.INTEGER);

            cstmtCap23Con2.setString(3, cap._estan_forma_org);
            cstmtCap23Con2.setString(4, cap._estan_nr_contr);
            cstmtCap23Con2.setString(5, cap._estan_data_contr);
            cstmtCap23Con2.setString(6, cap._estan_zile_scutire);
            cstmtCap23Con2.setString(7, cap._estan_judet_activ);
            cstmtCap23Con2.setString(8, cap._estan_loc_activ);
            cstmtCap23Con2.setString(9, cap._estan_incadrare_neimpoz);
            cstmtCap23Con2.setString(10, cap._estan_venit_distribuit);
            
            cstmtCap23Con2.execute();

            return establishResults(cstmtCap23Con2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Binds the 7 fields of one Produse to indexes 3 to 9 of insert_produse, once per object
	 * passed in.
	 */
	public String insertProduse(Produse cap)
      {
        String func = "produse";
        try
          {
            cstmtProduse.registerOutParameter(1, Types.VARCHAR);
            cstmtProduse.registerOutParameter(2, Types.INTEGER);

            cstmtProduse.setString(3, cap._codp);
            cstmtProduse.setString(4, cap._nr_unit_total);
            cstmtProduse.setString(5, cap._nr_unit_neimpoz);
            cstmtProduse.setString(6, cap._nr_unit_impoz);
            cstmtProduse.setString(7, cap._norma_agr);
            cstmtProduse.setString(8, cap._norma_agr_redusa);
            cstmtProduse.setString(9, cap._venit_impozabil);
            
            cstmtProduse.execute();

            return establishResults(cstmtProduse, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }
	
	/**
	 * Secondary twin of insertProduse, with the same 7 inputs at indexes 3 to 9.
	 */
	public String insertProduseCon2(Produse cap)
      {
        String func = "produse_Con2";
        try
          {
            cstmtProduseCon2.registerOutParameter(1, Types.VARCHAR);
            cstmtProduseCon2.registerOutParameter(2, Types.INTEGER);

            cstmtProduseCon2.setString(3, cap._codp);
            cstmtProduseCon2.setString(4, cap._nr_unit_total);
            cstmtProduseCon2.setString(5, cap._nr_unit_neimpoz);
            cstmtProduseCon2.setString(6, cap._nr_unit_impoz);
            cstmtProduseCon2.setString(7, cap._norma_agr);
            cstmtProduseCon2.setString(8, cap._norma_agr_redusa);
            cstmtProduseCon2.setString(9, cap._venit_impozabil);
            
            cstmtProduseCon2.execute();

            return establishResults(cstmtProduseCon2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }

    /**
     * Runs delete_all on the secondary for idDec, bound as a long at index 3. connectDB2 calls it
     * when p_del is not 0. Called before connectDB2 has prepared cstmtDelCon2, it fails with a
     * NullPointerException that is reported with code 4.
     */
    public String delCon2(long idDec)
      {
        String func = "del_Con2";
        try
          {
            cstmtDelCon2.registerOutParameter(1, Types.VARCHAR);
            cstmtDelCon2.registerOutParameter(2, Types.INTEGER);
            cstmtDelCon2.setLong(3, idDec);

            cstmtDelCon2.execute();

            return establishResults(cstmtDelCon2, func);
          }
        catch (Throwable th)
          {
            return establishResults(th.toString(), 4, func);
          }
      }

    /**
     * Runs validari_finale on the primary with no inputs. Only the result and the status come
     * back, and both go to establishResults under the label validariFinale.
     */
    public String validariFinale()
	  {
		String func = "validariFinale";
	    try
	      {
		    cstmtValidariFinale.registerOutParameter(1, Types.VARCHAR);
		    cstmtValidariFinale.registerOutParameter(2, Types.INTEGER);
	
		    cstmtValidariFinale.execute();
	
		    return establishResults(cstmtValidariFinale, func);
		  }
		catch (Throwable th)
		  {
		    return establishResults(th.toString(), 4, func);
		  }
	  }
    
    /**
     * The same validation as validariFinale, run on the secondary through cstmtValidariFinaleCon2.
     */
    public String validariFinaleCon2()
	  {
		String func = "validariFinaleCon2";
	    try
	      {
		    cstmtValidariFinaleCon2.registerOutParameter(1, Types.VARCHAR);
		    cstmtValidariFinaleCon2.registerOutParameter(2, Types.INTEGER);
	
		    cstmtValidariFinaleCon2.execute();
	
		    return establishResults(cstmtValidariFinaleCon2, func);
		  }
		catch (Throwable th)
		  {
		    return establishResults(th.toString(), 4, func);
		  }
	  }
    
    /**
     * Runs validari_oblig_real on the primary. It reports under the label validariOblig as
     * written, not under the method name.
     */
    public String validariObligReal()
	  {
		String func = "validariOblig";
	    try
	      {
		    cstmtObligReal.registerOutParameter(1, Types.VARCHAR);
		    cstmtObligReal.registerOutParameter(2, Types.INTEGER);
	
		    cstmtObligReal.execute();
	
		    return establishResults(cstmtObligReal, func);
		  }
		catch (Throwable th)
		  {
		    return establishResults(th.toString(), 4, func);
		  }
	  }
    
    /**
     * Runs validari_oblig_real on the secondary and reports under validariObligReal2.
     */
    public String validariObligReal2()
	  {
		String func = "validariObligReal2";
	    try
	      {
		    cstmtObligReal2.registerOutParameter(1, Types.VARCHAR);
		    cstmtObligReal2.registerOutParameter(2, Types.INTEGER);
	
		    cstmtObligReal2.execute();
	
		    return establishResults(cstmtObligReal2, func);
		  }
		catch (Throwable th)
		  {
		    return establishResults(th.toString(), 4, func);
		  }
	  }
    
    /**
     * Runs validari_oblig_est on the primary. The label passed to establishResults is the string
     * cstmtObligEst as written.
     */
    public String validariObligEst()
	  {
		String func = "cstmtObligEst";
	    try
	      {
		    cstmtObligEst.registerOutParameter(1, Types.VARCHAR);
		    cstmtObligEst.registerOutParameter(2, Types.INTEGER);
	
		    cstmtObligEst.execute();
	
		    return establishResults(cstmtObligEst, func);
		  }
		catch (Throwable th)
		  {
		    return establishResults(th.toString(), 4, func);
		  }
	  }
    
    /**
     * Runs validari_oblig_est on the secondary and reports under validariObligEst2, like the other
     * validation methods.
     */
    public String validariObligEst2()
	  {
		String func = "validariObligEst2";
	    try
	      {
		    cstmtObligEst2.registerOutParameter(1, Types.VARCHAR);
		    cstmtObligEst2.registerOutParameter(2, Types.INTEGER);
	
		    cstmtObligEst2.execute();
	
		    return establishResults(cstmtObligEst2, func);
		  }
		catch (Throwable th)
		  {
		    return establishResults(th.toString(), 4, func);
		  }
	  }

  }
