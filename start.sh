#!/bin/sh
# Builds the app, starts the backend stand-in on 127.0.0.1 and the app under Robolectric, then
# reads a person's actions from standard input (see README.md).
set -e
cd "$(dirname "$0")"
mvn -q -B process-test-classes </dev/null >&2
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt </dev/null >&2
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dpinche.server.port=${PINCHE_PORT:-8686} \
  -Dpinche.server=http://127.0.0.1:${PINCHE_PORT:-8686}/ \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt):target/aar/classes.jar" launcher.Launcher
