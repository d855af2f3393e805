#!/usr/bin/env bash
# Makes the stand-in server's self-signed certificate for the https hosts (once, and again when a host is added
# here); the same file is the JVM's trust store in the tests and the start (pom.xml, standin.args).
set -e
san=dns:push-backend.example,dns:api.twitter.com,dns:api.instagram.com,dns:graph.facebook.com,dns:localhost
if [ -f "$1" ]; then
  has=$(keytool -list -v -keystore "$1" -storepass standin | sed -n 's/.*DNSName: /dns:/p' | paste -sd, -)
  [ "$has" = "$san" ] && exit 0
  rm "$1"
fi
mkdir -p "$(dirname "$1")"
keytool -genkeypair -keystore "$1" -storepass standin -keypass standin -alias standin -keyalg RSA -keysize 2048 \
  -validity 3650 -dname CN=standin -ext SAN=$san >/dev/null 2>&1
