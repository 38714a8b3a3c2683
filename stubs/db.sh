#!/usr/bin/env bash
# Stand-in setup for the tax office's loading database: installs Debian's PostgreSQL when it is missing,
# starts it when it is not running, creates the main (d212) and second (d212_2) databases and loads
# stubs/d212_loader.sql into both. The settings in stubs/dec.properties point at them.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! ls /usr/lib/postgresql/*/bin/pg_ctl >/dev/null 2>&1; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
if [ -z "$(pg_lsclusters -h)" ]; then pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -1)" main; fi
read -r ver name _ <<<"$(pg_lsclusters -h | head -1)"
pg_lsclusters -h | head -1 | grep -q online || pg_ctlcluster "$ver" "$name" start
sql() { PGOPTIONS="-c client_min_messages=warning" runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 "$@"; }
sql -tc "select 1 from pg_roles where rolname = 'd212'" | grep -q 1 || sql -c "create role d212 login password 'd212'"
for db in d212 d212_2; do
    sql -tc "select 1 from pg_database where datname = '$db'" | grep -q 1 || sql -c "create database $db owner d212"
    sql -d "$db" -c "set role d212" -f - < stubs/d212_loader.sql > /dev/null
done
