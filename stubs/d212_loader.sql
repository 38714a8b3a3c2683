-- Stand-in for the tax office's loading database (its Oracle schemas cannot be had): the schemas d212_loader (v0),
-- d212_loader_v1, d212_loader_v2 and dec_serv, with every function that the three DbAccessImpl classes call, on
-- PostgreSQL. stubs/db.sh loads it into the main and the second database. PgJDBC hands the out parameters of
-- {? = call f(...)} to the function's OUT parameters in order: (rez text, flag int) first, flag > 1 is an error.
-- insert_d212 starts the session's declaration; each other insert stores its values in its tag's table, tied to it.

drop schema if exists dec_serv, d212_loader, d212_loader_v1, d212_loader_v2 cascade;
create schema dec_serv;
create schema d212_loader;
create schema d212_loader_v1;
create schema d212_loader_v2;
create sequence dec_serv.id_seq;
create table dec_serv.erori (cod text, text text, data timestamp default now());

create function dec_serv.insert_error_auto(p_cod text, p_text text) returns text language sql as
$$ insert into dec_serv.erori (cod, text) values (p_cod, p_text) returning 'OK' $$;

-- the declaration that insert_d212 started in this session
create function dec_serv.id_curent() returns bigint language sql as
$$ select nullif(current_setting('d212.id', true), '')::bigint $$;

-- the table of one tag and its insert function
create function dec_serv.tag(s text, tag text, cols text) returns void language plpgsql as $def$
declare
    c text[] := string_to_array(cols, ' ');
begin
    execute format('create table %I.%I (id_declaratie bigint, %s)', s, tag,
        (select string_agg(format('%I text', x), ', ') from unnest(c) x));
    execute format($f$create function %I.%I(out rez text, out flag int, %s) language plpgsql as $b$
        begin
            if dec_serv.id_curent() is null then rez := 'nu exista o declaratie curenta'; flag := 2; return; end if;
            insert into %I.%I values (dec_serv.id_curent(), %s);
            rez := 'OK'; flag := 0;
        end $b$$f$, s, 'insert_' || tag,
        (select string_agg(format('p_%s text', x), ', ') from unnest(c) x), s, tag,
        (select string_agg('p_' || x, ', ') from unnest(c) x));
end $def$;

-- the declaration of one rule set: its table and status table, insert_d212 on the main connection (which gives
-- back the id, registration number and date) and on the second one (which is given them), the final checks
-- and end_declaratie; after: the in parameters that follow the out ones on the main connection
create function dec_serv.declaratie(s text, cols text, after text, validari text[]) returns void language plpgsql as $def$
declare
    c text[] := string_to_array(trim(cols || ' ' || after), ' ');
    params text := (select string_agg(format('p_%s text', x), ', ') from unnest(string_to_array(cols, ' ')) x);
    afterp text := coalesce((select ', ' || string_agg(format('p_%s text', x), ', ') from unnest(string_to_array(after, ' ')) x), '');
    args text := (select string_agg('p_' || x, ', ') from unnest(c) x);
    v text;
begin
    execute format('create table %I.d212 (id_declaratie bigint primary key, numar_inregistrare text,'
        ' data_inregistrare text, codufact_cnp text, tip_intrare text, %s)', s,
        (select string_agg(format('%I text', x), ', ') from unnest(c) x));
    execute format('create table %I.stare (id_declaratie bigint, status int, data timestamp default now())', s);
    execute format($f$create function %I.inregistreaza(p_id bigint, p_numar text, p_data text, p_codufact text,
        p_tip text, %s, out rez text, out flag int) language plpgsql as $b$
        begin
            if exists (select 1 from %I.d212 where id_declaratie = p_id) then
                rez := 'declaratia ' || p_id || ' este deja incarcata'; flag := 2; return;
            end if;
            insert into %I.d212 values (p_id, p_numar, p_data, p_codufact, p_tip, %s);
            perform set_config('d212.id', p_id::text, false);
            rez := 'OK'; flag := 0;
        end $b$$f$, s, params || afterp, s, s, args);
    execute format($f$create function %1$I.insert_d212(out rez text, out flag int, %2$s, out p_id bigint,
        out p_numar text, out p_data text, out p_codufact text, out p_tip text%3$s) language plpgsql as $b$
        begin
            p_id := coalesce(nullif(current_setting('d212.id_dec', true), '')::bigint, nextval('dec_serv.id_seq'));
            p_numar := 'D212-' || p_id;
            p_data := to_char(current_date, 'dd.mm.yyyy');
            p_codufact := p_cif;
            p_tip := 'xml';
            select * into rez, flag from %1$I.inregistreaza(p_id, p_numar, p_data, p_codufact, p_tip, %4$s);
        end $b$$f$, s, params, afterp, args);
    execute format($f$create function %1$I.insert_d212(out rez text, out flag int, %2$s, p_id text, p_numar text,
        p_data text, p_codufact text, p_tip text%3$s) language plpgsql as $b$
        begin
            select * into rez, flag from %1$I.inregistreaza(p_id::bigint, p_numar, p_data, p_codufact, p_tip, %4$s);
        end $b$$f$, s, params, afterp, args);
    execute format($f$create function %1$I.end_declaratie(out rez text, out flag int, p_status int)
        language plpgsql as $b$
        begin
            if dec_serv.id_curent() is null then rez := 'nu exista o declaratie curenta'; flag := 2; return; end if;
            insert into %1$I.stare (id_declaratie, status) values (dec_serv.id_curent(), p_status);
            rez := 'OK'; flag := 0;
        end $b$$f$, s);
    execute format($f$create function %1$I.delete_all(out rez text, out flag int, p_id bigint)
        language plpgsql as $b$
        declare t text;
        begin
            for t in select table_name from information_schema.columns
                     where table_schema = %1$L and column_name = 'id_declaratie' loop
                execute format('delete from %%I.%%I where id_declaratie = $1', %1$L, t) using p_id;
            end loop;
            rez := 'OK'; flag := 0;
        end $b$$f$, s);
    -- the final checks: the declaration was stored; validari_finale names the zip to transfer
    foreach v in array 'validari_finale'::text || validari loop
        execute format($f$create function %1$I.%2$I(out rez text, out flag int) language plpgsql as $b$
            begin
                if not exists (select 1 from %1$I.d212 where id_declaratie = dec_serv.id_curent()) then
                    rez := 'declaratia nu este inregistrata'; flag := 2; return;
                end if;
                rez := case when %2$L = 'validari_finale' then 'd212_' || dec_serv.id_curent() || '.zip' else 'OK' end;
                flag := 0;
            end $b$$f$, s, v);
    end loop;
end $def$;

select dec_serv.declaratie('d212_loader', 'luna_r an_r adresa_c adresa_i cif cif_i cif_str cont_bancar d_rec den_i email_c '
    'email_i fax_i initiala_c nerezident nume_c prenume_c stat_rezidenta telefon_c telefon_i rectif1 rectif2', 'totalplata_a',
    array['validari_oblig']);
select dec_serv.declaratie('d212_loader_v1', 'luna_r an_r rectif1 rectif2 d_rec nume_c adresa_c telefon_c fax_c email_c cif '
    'totalplata_a nerezident stat_rezidenta cif_str cont_bancar den_i cif_i adresa_i telefon_i fax_i email_i', '',
    array['validari_oblig_real', 'validari_oblig_est']);
select dec_serv.declaratie('d212_loader_v2', 'luna_r an_r rectif1 rectif2 d_rec nume_c adresa_c telefon_c fax_c email_c cif '
    'totalplata_a nerezident stat_rezidenta cif_str cont_bancar den_i cif_i adresa_i telefon_i fax_i email_i', '',
    array['validari_oblig_real', 'validari_oblig_est']);
select dec_serv.tag('d212_loader', 'cap11',
    'caen castig categ_venit chelt_deduc cif_orgjn data_doc_autoriz data_incep data_sf den_orgjn descriere_sediu_bun det_ven_net forma_org id_decl nr_doc_autoriz nr_zile_scutite pierdere reg scutire venit_brut venit_net_rsursa venit_net_anual');
select dec_serv.tag('d212_loader', 'cap12',
    'bifa_bursa bifa_entitate cif_entitate cont_entitate contract_bursa den_entitate doc_plata_bursa suma_bursa suma_entitate');
select dec_serv.tag('d212_loader', 'cap13',
    'str_categ_venit str_chelt_deduc str_data_incep str_data_sf str_impozit_platit str_impozit_retinut str_pierdere_anuala str_stat_realiz_v str_venit_brut str_venit_net_anual');
select dec_serv.tag('d212_loader', 'cap21',
    'estr_caen estr_categ_venit estr_chelt_deduc estr_data_doc_autoriz estr_data_incep estr_data_sf estr_descriere_sediu_bun estr_det_ven_net estr_forma_org estr_impozit_venit estr_nr_doc_autoriz estr_nr_zile_scutite estr_venit_brut estr_venit_net estr_venit_impozit');
select dec_serv.tag('d212_loader', 'cap22',
    'estn_ajustare estn_caen estn_categ_venit estn_data_doc_autoriz estn_data_incep estn_data_sf estn_descriere_sediu_bun estn_forma_org estn_impozit estn_norma_venit estn_nr_camere estn_nr_doc_autoriz estn_nr_zile_scutite estn_venit_net_anual estn_venit_impozit');
select dec_serv.tag('d212_loader', 'cap23',
    'estan_data_contr estan_forma_org estan_incadrare_neimpoz estan_judet_activ estan_loc_activ estan_nr_contr estan_zile_scutire');
select dec_serv.tag('d212_loader', 'd212_oblig',
    'cas_bifa_plafon oblcas_datorat cas_total_ven_estim cas_ven_ales cass_bifa_plafon oblcass_datorat cass_total_ven_estim oblimpoz_total_datorat oblcas_bonif oblcass_bonif oblimpoz_bonif oblcas_deplata oblcass_deplata oblimpoz_deplata estan_tot_ven_impoz estan_tot_impozit_anual');
select dec_serv.tag('d212_loader', 'produse',
    'codp norma_agr nr_unit_impoz nr_unit_total venit_impozabil norma_agr_redusa nr_unit_neimpoz');

select dec_serv.tag('d212_loader_v1', 'oblig_realizat',
    'cas_total_ven cas_baza cas_datorat cass_ven_indp cass_ven_dpi cass_ven_asc cass_ven_cfb cass_ven_inv cass_ven_asp cass_ven_alt cass_total_ven cass_baza cass_datorat real_venit_net real_cas real_venit_net_impozabil real_venit_net_redus real_impozit_datorat oblimpoz_real_total oblimpoz_real_bonif_martie platimpoz_real_dec15 oblimpoz_real_bonif oblimpoz_real_deplata oblimpoz_real_derecuperat oblcas_real_bonif_martie platcas_real_dec15 oblcas_real_bonif oblcas_real_deplata oblcas_real_derecuperat oblcass_real_bonif_martie platcass_real_dec15 oblcass_real_bonif oblcass_real_deplata oblcass_real_derecuperat');
select dec_serv.tag('d212_loader_v1', 'oblig_estimat',
    'cas_total_ven_estim cas_ven_ales oblcas_datorat cas_bifa_plafon cass_total_ven_estim bifa_venit_peste_plafon bifa_venit_sub_plafon oblcass_venit_datorat bifa_fara_venit oblcass_fara_venit_datorat oblimpoz_est_total oblimpoz_est_bonif oblimpoz_est_deplata oblcas_est_bonif oblcas_est_deplata oblcass_est_total oblcass_est_bonif oblcass_est_deplata estan_tot_ven_impoz estan_tot_impozit_anual');
select dec_serv.tag('d212_loader_v1', 'cap11',
    'scutire reg categ_venit det_ven_net forma_org mod_forma_org caen descriere_sediu_bun nr_doc_autoriz data_doc_autoriz data_incep data_sf nr_zile_scutite venit_brut chelt_deduc venit_net_anual castig pierdere pierdere_precedenta venit_recalculat venit_redus impozit11');
select dec_serv.tag('d212_loader_v1', 'cap12',
    'norma_categ_venit norma_nr_camere norma_forma_org norma_caen norma_descriere_sediu_bun norma_nr_doc_autoriz norma_data_doc_autoriz norma_data_incep norma_data_sf norma_data_susp norma_nr_zile_scutite real_norma_venit real_ajustare real_venit_net_anual real_venit_impozit real_impozit');
select dec_serv.tag('d212_loader_v1', 'cap13',
    'den_orgjn cif_orgjn joc_venit_brut joc_impozit categ_venit_13');
select dec_serv.tag('d212_loader_v1', 'cap14',
    'str_stat_realiz_v str_categ_venit dubla_impunere str_data_incep str_data_sf str_venit_brut str_chelt_deduc str_venit_net_anual str_pierdere_anuala str_pierdere_precedenta str_venit_recalculat str_impozit_datorat_ro str_impozit_platit str_credit_fiscal str_dif_impozit_datorat');
select dec_serv.tag('d212_loader_v1', 'cap15',
    'bifa_destinatie den_entitate cif_entitate cont_entitate contract_bursa doc_plata_bursa suma');
select dec_serv.tag('d212_loader_v1', 'cap21',
    'estr_categ_venit estr_bifa_chirie estr_det_ven_net estr_forma_org estr_mod_forma_org estr_caen estr_descriere_sediu_bun estr_nr_doc_autoriz estr_data_doc_autoriz estr_data_incep estr_data_sf estr_data_susp estr_nr_zile_scutite estr_venit_brut estr_chelt_deduc estr_venit_net estr_venit_impozit estr_impozit_venit');
select dec_serv.tag('d212_loader_v1', 'cap22',
    'estn_categ_venit estn_nr_camere estn_forma_org estn_caen estn_descriere_sediu_bun estn_nr_doc_autoriz estn_data_doc_autoriz estn_data_incep estn_data_sf estn_data_susp estn_nr_zile_scutite estn_norma_venit estn_ajustare estn_venit_net_anual estn_venit_impozit estn_impozit');
select dec_serv.tag('d212_loader_v1', 'cap23',
    'estan_forma_org estan_nr_contr estan_data_contr estan_zile_scutire estan_judet_activ estan_loc_activ estan_incadrare_neimpoz estan_venit_distribuit');
select dec_serv.tag('d212_loader_v1', 'produse',
    'codp nr_unit_total nr_unit_neimpoz nr_unit_impoz norma_agr norma_agr_redusa venit_impozabil');

select dec_serv.tag('d212_loader_v2', 'oblig_realizat',
    'cas_total_ven cas_baza cas_datorat cass_ven_indp cass_ven_dpi cass_ven_asc cass_ven_cfb cass_ven_inv cass_ven_asp cass_ven_alt cass_total_ven cass_baza cass_datorat real_venit_net real_cas real_venit_net_impozabil real_venit_net_redus real_impozit_datorat oblimpoz_real_total');
select dec_serv.tag('d212_loader_v2', 'oblig_estimat',
    'cas_total_ven_estim cas_ven_ales oblcas_datorat cas_bifa_plafon cass_total_ven_estim bifa_venit_peste_plafon bifa_venit_sub_plafon oblcass_venit_datorat bifa_fara_venit oblcass_fara_venit_datorat bifa_cu_venit155 oblcass_cu_venit155_datorat oblimpoz_est_total oblimpoz_est_bonif oblcas_est_bonif oblcass_est_total oblcass_est_bonif estan_tot_ven_impoz estan_tot_impozit_anual');
select dec_serv.tag('d212_loader_v2', 'cap11',
    'scutire reg categ_venit det_ven_net forma_org mod_forma_org caen descriere_sediu_bun nr_doc_autoriz data_doc_autoriz data_incep data_sf nr_zile_scutite venit_brut chelt_deduc venit_net_anual pierdere pierdere_precedenta venit_recalculat venit_redus impozit11 tip_venit_altesurse');
select dec_serv.tag('d212_loader_v2', 'cap12',
    'norma_categ_venit norma_nr_camere norma_forma_org norma_caen norma_descriere_sediu_bun norma_nr_doc_autoriz norma_data_doc_autoriz norma_data_incep norma_data_sf norma_data_susp norma_nr_zile_scutite real_norma_venit real_ajustare real_venit_net_anual real_venit_impozit real_impozit');
select dec_serv.tag('d212_loader_v2', 'cap14',
    'str_stat_realiz_v str_categ_venit dubla_impunere str_data_incep str_data_sf str_venit_brut str_chelt_deduc str_venit_net_anual str_pierdere_anuala str_pierdere_precedenta str_venit_recalculat str_impozit_datorat_ro str_impozit_platit str_credit_fiscal str_dif_impozit_datorat');
select dec_serv.tag('d212_loader_v2', 'cap15',
    'bifa_destinatie den_entitate cif_entitate cont_entitate contract_bursa doc_plata_bursa suma');
select dec_serv.tag('d212_loader_v2', 'cap21',
    'estr_categ_venit estr_bifa_chirie estr_det_ven_net estr_forma_org estr_mod_forma_org estr_caen estr_descriere_sediu_bun estr_nr_doc_autoriz estr_data_doc_autoriz estr_data_incep estr_data_sf estr_data_susp estr_nr_zile_scutite estr_venit_brut estr_chelt_deduc estr_venit_net estr_venit_impozit estr_impozit_venit');
select dec_serv.tag('d212_loader_v2', 'cap22',
    'estn_categ_venit estn_nr_camere estn_forma_org estn_caen estn_descriere_sediu_bun estn_nr_doc_autoriz estn_data_doc_autoriz estn_data_incep estn_data_sf estn_data_susp estn_nr_zile_scutite estn_norma_venit estn_ajustare estn_venit_net_anual estn_venit_impozit estn_impozit');
select dec_serv.tag('d212_loader_v2', 'cap23',
    'estan_forma_org estan_nr_contr estan_data_contr estan_zile_scutire estan_judet_activ estan_loc_activ estan_incadrare_neimpoz estan_venit_distribuit');
select dec_serv.tag('d212_loader_v2', 'produse',
    'codp nr_unit_total nr_unit_neimpoz nr_unit_impoz norma_agr norma_agr_redusa venit_impozabil');
