# Builds the app, packs its resources at R.java's ids and runs the tests.
set -e
m=~/.m2/repository
mvn -B test-compile
awk '/class [a-z]+ /{t=$5}/=0x/{split($4,a,"[=;]");print "com.ralnerex.science14923:"t"/"a[1]" = "a[2]}' src/main/java/com/ralnerex/science14923/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -o target/resources.ap_ target/res.zip
cd target/test-classes
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar >m.jar
unzip -qo m.jar
cd ../..
mvn -B surefire:test
