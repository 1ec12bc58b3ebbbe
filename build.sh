set -e
T=target
C=$T/package/capacitor/src/main
{
printf '<project><modelVersion>4.0.0</modelVersion><groupId>ru.rallavo</groupId><artifactId>geotools</artifactId><version>1</version><build><sourceDirectory>%s/java</sourceDirectory></build><dependencies>' $C
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
    androidx.appcompat appcompat 1.6.1 aar androidx.activity activity 1.8.0 aar \
    androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar \
    org.apache.cordova framework 10.1.1 aar androidx.lifecycle lifecycle-process 2.6.1 aar \
    org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar
echo '</dependencies></project>'
} >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=$T
(cd $T && npm pack -q @capacitor/android@6.2.1 && tar xzf *.tgz)
P=
for f in $T/*.aar; do
    n=${f%.aar}
    unzip -qo $f -d $n
    unzip -qo $n/classes.jar -d $T/classes
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
    [ ! -d $n/res ] || aapt2 compile --dir $n/res -o $n.zip
done
aapt2 compile --dir $C/res -o $T/c.zip
aapt2 compile --dir src/main/res -o $T/z.zip
aapt2 link -o $T/app.apk -I $T/android-all-*.jar --manifest src/main/AndroidManifest.xml $T/*.zip -A src/main/assets -A $C/assets --java $C/java --custom-package com.getcapacitor.android --extra-packages ${P#:}
cp -r src/main/java/. $C/java
mvn -q test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
