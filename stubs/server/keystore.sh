#!/usr/bin/env bash
# Makes the stand-in server's self-signed certificate for the https hosts (once); the same file is
# the JVM's trust store in the tests and the start (pom.xml, standin.args).
set -e
[ -f "$1" ] && exit 0
mkdir -p "$(dirname "$1")"
keytool -genkeypair -keystore "$1" -storepass standin -keypass standin -alias standin -keyalg RSA -keysize 2048 \
  -validity 3650 -dname CN=standin -ext SAN=dns:push-backend.example,dns:api.twitter.com,dns:api.instagram.com,dns:localhost >/dev/null 2>&1
