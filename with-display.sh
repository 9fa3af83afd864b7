#!/bin/sh
# Runs a command (the tests, an example) under Xvfb with the openbox window manager, so that browser window
# calls and java.awt.Robot screenshots work. As root, Chromium needs --no-sandbox: chromedriver starts the
# "chromium" beside itself, so a copy of it is put beside a launcher that adds the flag, and CHROMEDRIVER names it.
set -e
if [ "$(id -u)" = 0 ] && [ -z "$CHROMEDRIVER" ]; then
	dir=$(mktemp -d)
	cp /usr/lib/chromium/chromedriver "$dir/"
	printf '#!/bin/sh\nexec /usr/lib/chromium/chromium --no-sandbox "$@"\n' > "$dir/chromium"
	chmod +x "$dir/chromium"
	export CHROMEDRIVER="$dir/chromedriver"
fi
exec xvfb-run -a -s "-screen 0 1280x1024x24" sh -c 'openbox & sleep 1; "$@"' sh "$@"
