#!/usr/bin/env bash
# Makes, once per build folder, the key the stand-in servers serve TLS with and a trust store that
# holds its certificate. The JVMs that run the app point javax.net.ssl.trustStore at the latter.
set -euo pipefail
dir=target/standin
[ -f $dir/truststore.p12 ] && exit 0
mkdir -p $dir
hosts=$(sed -n 's/^127\.0\.0\.1[[:space:]]*//p' stubs/server/hosts | tr -s ' \n' ' ')
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext "SAN=${san%,}" -keystore $dir/tls.p12 -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore $dir/tls.p12 -storepass standin -file $dir/standin.crt
keytool -importcert -noprompt -alias standin -file $dir/standin.crt -keystore $dir/truststore.p12 \
  -storetype PKCS12 -storepass standin
