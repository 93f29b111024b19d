# Puts the AARs (given as a class path) onto target/classes, links the app's resources with
# theirs into target/wallpaper.ap_ with aapt, and compiles the libraries' R classes.
set -e
t=target; mkdir -p $t/gen $t/classes $t/aar; res=; pkgs=
for aar in $(echo "$1" | tr : ' '); do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] || continue
  find $d/res -path '*values*' -name '*.xml' -exec sed -i 's/<id /<item type="id" /g; s#</id>#</item>#g' {} +
  res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/wallpaper.ap_ -J $t/gen \
  --custom-package androidx.core --extra-packages ${pkgs#:}
javac -nowarn -d $t/classes $(find $t/gen -name '*.java')
