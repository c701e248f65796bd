package selravo.tcpudpterminal;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /** Ad size
         <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         
         @attr description
         */
        public static final int adSize = 0x7f010000;
        /** A comma separated list of additional ad sizes
         <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         
         @attr description
         */
        public static final int adSizes = 0x7f010001;
        /** Ad unit ID
         <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         
         @attr description
         */
        public static final int adUnitId = 0x7f010002;
        /** Whether to adjust the image aspect ratio.
  <p>If set to true, the image aspect ratio will be temporarily adjusted
  using a guess of which dimension was wrong (if any). This ensures that
  the image can be displayed, but image distortion may occur. If set to
  false, image distortion will never occur, but the image may fail
  to display. The width or height may also be set to -1 to stop adjustment
  of that dimension.
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         
         @attr description
         */
        public static final int imageAspectRatioAdjust = 0x7f010003;
        /** The image aspect ratio.
  <p>This value indicates the desired aspect ratio for images
  (defined as width / height). The actual ratio will depend on the
  real intrinsic images.
         <p>Must be a floating point value, such as "<code>1.2</code>".
         
         @attr description
         */
        public static final int imageAspectRatio = 0x7f010004;
        /** Whether to crop images to a circular shape instead of a square one.
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         
         @attr description
         */
        public static final int circleCrop = 0x7f010005;
        /** Button size attribute
         <p>Must be one of the following constant values.</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         <tr><td><code>standard</code></td><td>0x00000000</td><td></td></tr>
         <tr><td><code>wide</code></td><td>0x00000001</td><td></td></tr>
         <tr><td><code>icon_only</code></td><td>0x00000002</td><td></td></tr>
         </table>
         @attr description
         */
        public static final int buttonSize = 0x7f010006;
        /** Button color scheme attribute
         <p>Must be one of the following constant values.</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         <tr><td><code>light</code></td><td>0x00000000</td><td></td></tr>
         <tr><td><code>dark</code></td><td>0x00000001</td><td></td></tr>
         </table>
         @attr description
         */
        public static final int colorScheme = 0x7f010007;
        /** List of scopes to use
         <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character.
         
         @attr description
         */
        public static final int scopeUris = 0x7f010008;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0c0000;
        // aapt resource value: 0x7f0c0000
        
        public static final int adjust_width = 0x7f0c0001;
        // aapt resource value: 0x7f0c0001
        
        public static final int auto = 0x7f0c0006;
        // aapt resource value: 0x7f0c0006
        
        public static final int dark = 0x7f0c0007;
        // aapt resource value: 0x7f0c0007
        
        public static final int light = 0x7f0c0008;
        // aapt resource value: 0x7f0c0008
        
        public static final int button_ascii_change = 0x7f0c002f;
        // aapt resource value: 0x7f0c002f
        
        public static final int button_hex_change = 0x7f0c0030;
        // aapt resource value: 0x7f0c0030
        
        public static final int button_send = 0x7f0c0033;
        // aapt resource value: 0x7f0c0033
        
        public static final int button_send_1 = 0x7f0c0022;
        // aapt resource value: 0x7f0c0022
        
        public static final int button_send_2 = 0x7f0c0026;
        // aapt resource value: 0x7f0c0026
        
        public static final int button_send_3 = 0x7f0c002a;
        // aapt resource value: 0x7f0c002a
        
        public static final int button_send_4 = 0x7f0c002e;
        // aapt resource value: 0x7f0c002e
        
        public static final int clear_text_button = 0x7f0c0031;
        // aapt resource value: 0x7f0c0031
        
        public static final int clear_text_button_1 = 0x7f0c0020;
        // aapt resource value: 0x7f0c0020
        
        public static final int clear_text_button_2 = 0x7f0c0024;
        // aapt resource value: 0x7f0c0024
        
        public static final int clear_text_button_3 = 0x7f0c0028;
        // aapt resource value: 0x7f0c0028
        
        public static final int clear_text_button_4 = 0x7f0c002c;
        // aapt resource value: 0x7f0c002c
        
        public static final int edit_text_out = 0x7f0c0032;
        // aapt resource value: 0x7f0c0032
        
        public static final int edit_text_out_1 = 0x7f0c0021;
        // aapt resource value: 0x7f0c0021
        
        public static final int edit_text_out_2 = 0x7f0c0025;
        // aapt resource value: 0x7f0c0025
        
        public static final int edit_text_out_3 = 0x7f0c0029;
        // aapt resource value: 0x7f0c0029
        
        public static final int edit_text_out_4 = 0x7f0c002d;
        // aapt resource value: 0x7f0c002d
        
        public static final int adView = 0x7f0c0034;
        // aapt resource value: 0x7f0c0034
        
        public static final int imageView1 = 0x7f0c0035;
        // aapt resource value: 0x7f0c0035
        
        public static final int ip_history_Load = 0x7f0c0036;
        // aapt resource value: 0x7f0c0036
        
        public static final int ip_port_key = 0x7f0c0037;
        // aapt resource value: 0x7f0c0037
        
        public static final int LOG_menu = 0x7f0c0038;
        // aapt resource value: 0x7f0c0038
        
        public static final int LOG_Clear = 0x7f0c0039;
        // aapt resource value: 0x7f0c0039
        
        public static final int LOG_Save = 0x7f0c003a;
        // aapt resource value: 0x7f0c003a
        
        public static final int LOG_Load = 0x7f0c003b;
        // aapt resource value: 0x7f0c003b
        
        public static final int LOG_Delete = 0x7f0c003c;
        // aapt resource value: 0x7f0c003c
        
        public static final int LOG_FilePath = 0x7f0c003d;
        // aapt resource value: 0x7f0c003d
        
        public static final int config = 0x7f0c003e;
        // aapt resource value: 0x7f0c003e
        
        public static final int menu_settings = 0x7f0c003f;
        // aapt resource value: 0x7f0c003f
        
        public static final int none = 0x7f0c0002;
        // aapt resource value: 0x7f0c0002
        
        public static final int standard = 0x7f0c0004;
        // aapt resource value: 0x7f0c0004
        
        public static final int wide = 0x7f0c0005;
        // aapt resource value: 0x7f0c0005
        
        public static final int icon_only = 0x7f0c0003;
        // aapt resource value: 0x7f0c0003
        
        public static final int IpHistory_Delete_btn = 0x7f0c000e;
        // aapt resource value: 0x7f0c000e
        
        public static final int IpHistory_ListView = 0x7f0c000d;
        // aapt resource value: 0x7f0c000d
        
        public static final int FilePath_In = 0x7f0c000f;
        // aapt resource value: 0x7f0c000f
        
        public static final int FilePath_Ex = 0x7f0c0010;
        // aapt resource value: 0x7f0c0010
        
        public static final int ConversationText = 0x7f0c0017;
        // aapt resource value: 0x7f0c0017
        
        public static final int TCP_connect = 0x7f0c0018;
        // aapt resource value: 0x7f0c0018
        
        public static final int terminal_buttons = 0x7f0c0019;
        // aapt resource value: 0x7f0c0019
        
        public static final int terminal_button1 = 0x7f0c001a;
        // aapt resource value: 0x7f0c001a
        
        public static final int terminal_button2 = 0x7f0c001b;
        // aapt resource value: 0x7f0c001b
        
        public static final int terminal_button3 = 0x7f0c001c;
        // aapt resource value: 0x7f0c001c
        
        public static final int terminal_button4 = 0x7f0c001d;
        // aapt resource value: 0x7f0c001d
        
        public static final int terminal_button5 = 0x7f0c001e;
        // aapt resource value: 0x7f0c001e
        
        public static final int title_left_text = 0x7f0c0009;
        // aapt resource value: 0x7f0c0009
        
        public static final int title_right_text = 0x7f0c000a;
        // aapt resource value: 0x7f0c000a
        
        public static final int dummyid = 0x7f0c000b;
        // aapt resource value: 0x7f0c000b
        
        public static final int log_load_editText = 0x7f0c000c;
        // aapt resource value: 0x7f0c000c
        
        public static final int log_save_editText = 0x7f0c0013;
        // aapt resource value: 0x7f0c0013
        
        public static final int log_save_button = 0x7f0c0014;
        // aapt resource value: 0x7f0c0014
        
        public static final int main_LinearLayout = 0x7f0c0015;
        // aapt resource value: 0x7f0c0015
        
        public static final int scrollView1 = 0x7f0c0016;
        // aapt resource value: 0x7f0c0016
        
        public static final int textbox_layout_1 = 0x7f0c001f;
        // aapt resource value: 0x7f0c001f
        
        public static final int textbox_layout_2 = 0x7f0c0023;
        // aapt resource value: 0x7f0c0023
        
        public static final int textbox_layout_3 = 0x7f0c0027;
        // aapt resource value: 0x7f0c0027
        
        public static final int textbox_layout_4 = 0x7f0c002b;
        // aapt resource value: 0x7f0c002b
        
        public static final int log_load_ListView = 0x7f0c0011;
        // aapt resource value: 0x7f0c0011
        
        public static final int log_save_textview = 0x7f0c0012;
        // aapt resource value: 0x7f0c0012
    }
    public static final class style {
        /** 
        Application theme.
        */
        public static final int Theme_IAPTheme = 0x7f0a0000;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f080010;
        // aapt resource value: 0x7f080010
        
        public static final int common_google_signin_btn_text_dark_default = 0x7f080000;
        // aapt resource value: 0x7f080000
        
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f080001;
        // aapt resource value: 0x7f080001
        
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080002;
        // aapt resource value: 0x7f080002
        
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f080003;
        // aapt resource value: 0x7f080003
        
        public static final int common_google_signin_btn_text_light = 0x7f080011;
        // aapt resource value: 0x7f080011
        
        public static final int common_google_signin_btn_text_light_default = 0x7f080004;
        // aapt resource value: 0x7f080004
        
        public static final int common_google_signin_btn_text_light_disabled = 0x7f080005;
        // aapt resource value: 0x7f080005
        
        public static final int common_google_signin_btn_text_light_focused = 0x7f080006;
        // aapt resource value: 0x7f080006
        
        public static final int common_google_signin_btn_text_light_pressed = 0x7f080007;
        // aapt resource value: 0x7f080007
        
        public static final int common_plus_signin_btn_text_dark = 0x7f080012;
        // aapt resource value: 0x7f080012
        
        public static final int common_plus_signin_btn_text_dark_default = 0x7f080008;
        // aapt resource value: 0x7f080008
        
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f080009;
        // aapt resource value: 0x7f080009
        
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f08000a;
        // aapt resource value: 0x7f08000a
        
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f08000b;
        // aapt resource value: 0x7f08000b
        
        public static final int common_plus_signin_btn_text_light = 0x7f080013;
        // aapt resource value: 0x7f080013
        
        public static final int common_plus_signin_btn_text_light_default = 0x7f08000c;
        // aapt resource value: 0x7f08000c
        
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f08000d;
        // aapt resource value: 0x7f08000d
        
        public static final int common_plus_signin_btn_text_light_focused = 0x7f08000e;
        // aapt resource value: 0x7f08000e
        
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f08000f;
        // aapt resource value: 0x7f08000f
    }
    public static final class drawable {
        public static final int button_design = 0x7f020000;
        // aapt resource value: 0x7f020000
        
        public static final int button_normal = 0x7f020001;
        // aapt resource value: 0x7f020001
        
        public static final int button_pressed = 0x7f020002;
        // aapt resource value: 0x7f020002
        
        public static final int button_style = 0x7f020003;
        // aapt resource value: 0x7f020003
        
        public static final int common_full_open_on_phone = 0x7f020004;
        // aapt resource value: 0x7f020004
        
        public static final int common_google_signin_btn_icon_dark = 0x7f020005;
        // aapt resource value: 0x7f020005
        
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020006;
        // aapt resource value: 0x7f020006
        
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020007;
        // aapt resource value: 0x7f020007
        
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020008;
        // aapt resource value: 0x7f020008
        
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020009;
        // aapt resource value: 0x7f020009
        
        public static final int common_google_signin_btn_icon_light = 0x7f02000a;
        // aapt resource value: 0x7f02000a
        
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000b;
        // aapt resource value: 0x7f02000b
        
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000c;
        // aapt resource value: 0x7f02000c
        
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000d;
        // aapt resource value: 0x7f02000d
        
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000e;
        // aapt resource value: 0x7f02000e
        
        public static final int common_google_signin_btn_text_dark = 0x7f02000f;
        // aapt resource value: 0x7f02000f
        
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020010;
        // aapt resource value: 0x7f020010
        
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020011;
        // aapt resource value: 0x7f020011
        
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020012;
        // aapt resource value: 0x7f020012
        
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020013;
        // aapt resource value: 0x7f020013
        
        public static final int common_google_signin_btn_text_light = 0x7f020014;
        // aapt resource value: 0x7f020014
        
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020015;
        // aapt resource value: 0x7f020015
        
        public static final int common_google_signin_btn_text_light_focused = 0x7f020016;
        // aapt resource value: 0x7f020016
        
        public static final int common_google_signin_btn_text_light_normal = 0x7f020017;
        // aapt resource value: 0x7f020017
        
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020018;
        // aapt resource value: 0x7f020018
        
        public static final int common_ic_googleplayservices = 0x7f020019;
        // aapt resource value: 0x7f020019
        
        public static final int common_plus_signin_btn_icon_dark = 0x7f02001a;
        // aapt resource value: 0x7f02001a
        
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02001b;
        // aapt resource value: 0x7f02001b
        
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001c;
        // aapt resource value: 0x7f02001c
        
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02001d;
        // aapt resource value: 0x7f02001d
        
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001e;
        // aapt resource value: 0x7f02001e
        
        public static final int common_plus_signin_btn_icon_light = 0x7f02001f;
        // aapt resource value: 0x7f02001f
        
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020020;
        // aapt resource value: 0x7f020020
        
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020021;
        // aapt resource value: 0x7f020021
        
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020022;
        // aapt resource value: 0x7f020022
        
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020023;
        // aapt resource value: 0x7f020023
        
        public static final int common_plus_signin_btn_text_dark = 0x7f020024;
        // aapt resource value: 0x7f020024
        
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020025;
        // aapt resource value: 0x7f020025
        
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020026;
        // aapt resource value: 0x7f020026
        
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020027;
        // aapt resource value: 0x7f020027
        
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020028;
        // aapt resource value: 0x7f020028
        
        public static final int common_plus_signin_btn_text_light = 0x7f020029;
        // aapt resource value: 0x7f020029
        
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f02002a;
        // aapt resource value: 0x7f02002a
        
        public static final int common_plus_signin_btn_text_light_focused = 0x7f02002b;
        // aapt resource value: 0x7f02002b
        
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02002c;
        // aapt resource value: 0x7f02002c
        
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02002d;
        // aapt resource value: 0x7f02002d
        
        public static final int ic_action_delete = 0x7f02002e;
        // aapt resource value: 0x7f02002e
        
        public static final int ic_bsc = 0x7f02002f;
        // aapt resource value: 0x7f02002f
        
        public static final int screen_background_holo_dark = 0x7f020031;
        // aapt resource value: 0x7f020031
        
        public static final int screen_background_holo_light = 0x7f020032;
        // aapt resource value: 0x7f020032
        
        public static final int terminal_button = 0x7f020030;
        // aapt resource value: 0x7f020030
    }
    public static final class dimen {
        /** Default screen margins.
         */
        public static final int activity_horizontal_margin = 0x7f060000;
        // aapt resource value: 0x7f060000
        
        public static final int activity_vertical_margin = 0x7f060001;
        // aapt resource value: 0x7f060001
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
        // aapt resource value: 0x7f090000
    }
    public static final class layout {
        public static final int custom_title = 0x7f030000;
        // aapt resource value: 0x7f030000
        
        public static final int device_list = 0x7f030001;
        // aapt resource value: 0x7f030001
        
        public static final int device_name = 0x7f030002;
        // aapt resource value: 0x7f030002
        
        public static final int dummy_preference = 0x7f030003;
        // aapt resource value: 0x7f030003
        
        public static final int file_name = 0x7f030004;
        // aapt resource value: 0x7f030004
        
        public static final int ip_history_delete_list = 0x7f030005;
        // aapt resource value: 0x7f030005
        
        public static final int ip_history_list = 0x7f030006;
        // aapt resource value: 0x7f030006
        
        public static final int log_filepath = 0x7f030007;
        // aapt resource value: 0x7f030007
        
        public static final int log_load = 0x7f030008;
        // aapt resource value: 0x7f030008
        
        public static final int log_save = 0x7f030009;
        // aapt resource value: 0x7f030009
        
        /** Main Activity
     ****************** Main Layout ****************** 
     
         */
        public static final int main = 0x7f03000a;
        // aapt resource value: 0x7f03000a
        
        public static final int message = 0x7f03000b;
        // aapt resource value: 0x7f03000b
        
        public static final int terminal_buttons_layout = 0x7f03000c;
        // aapt resource value: 0x7f03000c
    }
    public static final class xml {
        public static final int ip_port_preference = 0x7f040000;
        // aapt resource value: 0x7f040000
        
        public static final int preference = 0x7f040001;
        // aapt resource value: 0x7f040001
    }
    public static final class menu {
        public static final int ip_history = 0x7f0b0000;
        // aapt resource value: 0x7f0b0000
        
        public static final int option_menu = 0x7f0b0001;
        // aapt resource value: 0x7f0b0001
        
        public static final int preference = 0x7f0b0002;
        // aapt resource value: 0x7f0b0002
        
        public static final int preferenceac = 0x7f0b0003;
        // aapt resource value: 0x7f0b0003
    }
    public static final class string {
        public static final int accept = 0x7f050000;
        // aapt resource value: 0x7f050000
        
        /**  Common strings for API unavailable. This error occurs when the Google Play services version on the device is known to exist but is not the version required by the client. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_api_unavailable_text = 0x7f050001;
        // aapt resource value: 0x7f050001
        
        /**  Common strings for enabling Google Play services. This error occurs when Google Play services is known to be present but is disabled or has insufficient permissions on this device. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_enable_button = 0x7f050002;
        // aapt resource value: 0x7f050002
        
        /**  Common strings for enabling Google Play services. This error occurs when Google Play services is known to be present but is disabled or has insufficient permissions on this device. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_enable_text = 0x7f050003;
        // aapt resource value: 0x7f050003
        
        /**  Common strings for enabling Google Play services. This error occurs when Google Play services is known to be present but is disabled or has insufficient permissions on this device. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_enable_title = 0x7f050004;
        // aapt resource value: 0x7f050004
        
        /**  Common strings for installing Google Play services. This error occurs when Google Play services is missing from the device. Presents a button that invokes the installation of Google Play services. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_install_button = 0x7f050005;
        // aapt resource value: 0x7f050005
        
        /**  Common strings for installing Google Play services. This error occurs when Google Play services is missing from the device. Provides text to support the positive installation button displayed on phones. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_install_text_phone = 0x7f050006;
        // aapt resource value: 0x7f050006
        
        /**  Common strings for installing Google Play services. This error occurs when Google Play services is missing from the device. Provides text to support the positive installation button displayed on tablets. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_install_text_tablet = 0x7f050007;
        // aapt resource value: 0x7f050007
        
        /**  Common strings for installing Google Play services. This error occurs when Google Play services is missing from the device. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_install_title = 0x7f050008;
        // aapt resource value: 0x7f050008
        
        /**  Strings for showing invalid account error messages. This error occurs when the selected account is not valid. Provides a button that invokes an activity for selecting a valid account. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_invalid_account_text = 0x7f050009;
        // aapt resource value: 0x7f050009
        
        /**  Strings for showing invalid account error messages. This error occurs when the selected account is not valid. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_invalid_account_title = 0x7f05000a;
        // aapt resource value: 0x7f05000a
        
        /**  Strings for showing network error messages. This error occurs when a network communication error prevents cloud sync. Provides a button that invokes an activity for resolving the issue. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_network_error_text = 0x7f05000b;
        // aapt resource value: 0x7f05000b
        
        /**  Strings for showing network error messages. This error occurs when the device is offline. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_network_error_title = 0x7f05000c;
        // aapt resource value: 0x7f05000c
        
        /**  Strings for notification UI. This error occurs when showing notifications. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_notification_ticker = 0x7f05000d;
        // aapt resource value: 0x7f05000d
        
        /**  Extra strings for resolving missing API errors. This error occurs when showing an error due to a failed account connection. Provides a button that invokes an activity for managing accounts. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_resolution_required_text = 0x7f05000e;
        // aapt resource value: 0x7f05000e
        
        /**  Extra strings for resolving missing API errors. This error occurs when showing an error due to a failed account connection. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_resolution_required_title = 0x7f05000f;
        // aapt resource value: 0x7f05000f
        
        /**  Strings for showing restricted profile error messages. This error occurs when the error is encountered within a restricted user profile. Provides a button that invokes an activity for selecting a primary profile. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_restricted_profile_text = 0x7f050010;
        // aapt resource value: 0x7f050010
        
        /**  Strings for showing restricted profile error messages. This error occurs when the error is encountered within a restricted user profile. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_restricted_profile_title = 0x7f050011;
        // aapt resource value: 0x7f050011
        
        /**  Strings for showing sign in error messages. This error occurs when a required account failed to sign in. Provides a button that invokes an activity that will help the account to sign in. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_sign_in_failed_text = 0x7f050012;
        // aapt resource value: 0x7f050012
        
        /**  Strings for showing sign in error messages. This error occurs when a required account failed to sign in. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_sign_in_failed_title = 0x7f050013;
        // aapt resource value: 0x7f050013
        
        /**  Common strings for an unknown issue with Google Play services. This error occurs when an unknown issue with Google Play services has occurred. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_unknown_issue = 0x7f050014;
        // aapt resource value: 0x7f050014
        
        /**  Common strings for unsupported devices. This error occurs when a device does not support Google Play services. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_unsupported_text = 0x7f050015;
        // aapt resource value: 0x7f050015
        
        /**  Common strings for unsupported devices. This error occurs when a device does not support Google Play services. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_unsupported_title = 0x7f050016;
        // aapt resource value: 0x7f050016
        
        /**  Common strings for updating Google Play services. This error occurs when Google Play services is out of date. Presents a button that invokes the update of Google Play services. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_update_button = 0x7f050017;
        // aapt resource value: 0x7f050017
        
        /**  Common strings for updating Google Play services. This error occurs when Google Play services is out of date. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_update_text = 0x7f050018;
        // aapt resource value: 0x7f050018
        
        /**  Common strings for updating Google Play services. This error occurs when Google Play services is out of date. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_update_title = 0x7f050019;
        // aapt resource value: 0x7f050019
        
        /**  Strings for showing updating Google Play services messages. This error occurs when Google Play services is being updated. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_updating_text = 0x7f05001a;
        // aapt resource value: 0x7f05001a
        
        /**  Strings for showing updating Google Play services messages. This error occurs when Google Play services is being updated. [CHAR LIMIT=50] 
         */
        public static final int common_google_play_services_updating_title = 0x7f05001b;
        // aapt resource value: 0x7f05001b
        
        /**  Common strings for wear devices. This error occurs when Google Play services on a wear device is out of date. [CHAR LIMIT=NONE] 
         */
        public static final int common_google_play_services_wear_update_text = 0x7f05001c;
        // aapt resource value: 0x7f05001c
        
        public static final int common_open_on_phone = 0x7f05001d;
        // aapt resource value: 0x7f05001d
        
        /**  Title for the button that initiates sign-in when Google Play services is showing a platform-conforming empty button. The following text may be used: "Sign in". This message is used when this button keeps itself vertically within the confines of the height passed into onMeasure(), by employing ellipsizing or some other mechanism. [CHAR LIMIT=NONE] 
         */
        public static final int common_signin_button_text = 0x7f05001e;
        // aapt resource value: 0x7f05001e
        
        /**  Title for the button that initiates sign-in when Google Play services is showing a platform-conforming empty button. The following text may be used: "Sign in with Google". This message is used when this button does not support clipping/ellipsizing. [CHAR LIMIT=NONE] 
         */
        public static final int common_signin_button_text_long = 0x7f05001f;
        // aapt resource value: 0x7f05001f
        
        public static final int create_calendar_message = 0x7f050020;
        // aapt resource value: 0x7f050020
        
        public static final int create_calendar_title = 0x7f050021;
        // aapt resource value: 0x7f050021
        
        public static final int decline = 0x7f050022;
        // aapt resource value: 0x7f050022
        
        public static final int send = 0x7f050028;
        // aapt resource value: 0x7f050028
        
        public static final int store_picture_message = 0x7f050023;
        // aapt resource value: 0x7f050023
        
        public static final int store_picture_title = 0x7f050024;
        // aapt resource value: 0x7f050024
        
        public static final int action_settings = 0x7f050025;
        // aapt resource value: 0x7f050025
        
        public static final int app_name = 0x7f050026;
        // aapt resource value: 0x7f050026
        
        public static final int menu_settings = 0x7f050027;
        // aapt resource value: 0x7f050027
        
        public static final int title_activity_preference = 0x7f050029;
        // aapt resource value: 0x7f050029
        
        public static final int title_activity_preference_portrait = 0x7f05002a;
        // aapt resource value: 0x7f05002a
        
        public static final int title_activity_test = 0x7f05002b;
        // aapt resource value: 0x7f05002b
    }
    public static final class array {
        public static final int TCP_Client_Server_entries = 0x7f070000;
        // aapt resource value: 0x7f070000
        
        public static final int TCP_Client_Server_entryvalues = 0x7f070001;
        // aapt resource value: 0x7f070001
        
        public static final int hex_address_entries = 0x7f070002;
        // aapt resource value: 0x7f070002
        
        public static final int hex_address_entryvalues = 0x7f070003;
        // aapt resource value: 0x7f070003
        
        public static final int newline_entries = 0x7f070004;
        // aapt resource value: 0x7f070004
        
        public static final int newline_entryvalues = 0x7f070005;
        // aapt resource value: 0x7f070005
        
        public static final int orientation_entries = 0x7f070006;
        // aapt resource value: 0x7f070006
        
        public static final int orientation_entryvalues = 0x7f070007;
        // aapt resource value: 0x7f070007
        
        public static final int quantity_textbox_entries = 0x7f070008;
        // aapt resource value: 0x7f070008
        
        public static final int quantity_textbox_entryvalues = 0x7f070009;
        // aapt resource value: 0x7f070009
        
        public static final int tcp_udp_list_entries = 0x7f07000a;
        // aapt resource value: 0x7f07000a
        
        public static final int tcp_udp_list_entryvalues = 0x7f07000b;
        // aapt resource value: 0x7f07000b
    }
    public static final class styleable {
        /** Attributes that can be used with a AdView.
    
         Includes the following attributes:
         <p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #AdsAttrs_adSize selravo.tcpudpterminal:adSize}</code></td><td> Ad size </td></tr>
         <tr><td><code>{@link #AdsAttrs_adSizes selravo.tcpudpterminal:adSizes}</code></td><td> A comma separated list of additional ad sizes </td></tr>
         <tr><td><code>{@link #AdsAttrs_adUnitId selravo.tcpudpterminal:adUnitId}</code></td><td> Ad unit ID </td></tr>
         </table>
         @see #AdsAttrs_adSize
         @see #AdsAttrs_adSizes
         @see #AdsAttrs_adUnitId
        */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          <p>Must be a reference to another
    resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
    or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name selravo.tcpudpterminal:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          <p>Must be a reference to another
    resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
    or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name selravo.tcpudpterminal:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          <p>Must be a reference to another
    resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
    or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name selravo.tcpudpterminal:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a LoadingImageView.
    
         Includes the following attributes:
         <p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #LoadingImageView_circleCrop selravo.tcpudpterminal:circleCrop}</code></td><td> Whether to crop images to a circular shape instead of a square one. </td></tr>
         <tr><td><code>{@link #LoadingImageView_imageAspectRatio selravo.tcpudpterminal:imageAspectRatio}</code></td><td> The image aspect ratio. </td></tr>
         <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust selravo.tcpudpterminal:imageAspectRatioAdjust}</code></td><td> Whether to adjust the image aspect ratio. </td></tr>
         </table>
         @see #LoadingImageView_circleCrop
         @see #LoadingImageView_imageAspectRatio
         @see #LoadingImageView_imageAspectRatioAdjust
        */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.

          <p>Must be a boolean value,
    either "<code>true</code>" or "<code>false</code>".
          @attr name selravo.tcpudpterminal:circleCrop
        */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.

          <p>Must be a floating
    point value, such as "<code>1.2</code>".
          @attr name selravo.tcpudpterminal:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.

          <p>Must be a boolean value,
    either "<code>true</code>" or "<code>false</code>".
          @attr name selravo.tcpudpterminal:imageAspectRatioAdjust
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** Attributes that can be used with a SignInButton.
    
         Includes the following attributes:
         <p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SignInButton_buttonSize selravo.tcpudpterminal:buttonSize}</code></td><td> Button size attribute </td></tr>
         <tr><td><code>{@link #SignInButton_colorScheme selravo.tcpudpterminal:colorScheme}</code></td><td> Button color scheme attribute </td></tr>
         <tr><td><code>{@link #SignInButton_scopeUris selravo.tcpudpterminal:scopeUris}</code></td><td> List of scopes to use </td></tr>
         </table>
         @see #SignInButton_buttonSize
         @see #SignInButton_colorScheme
         @see #SignInButton_scopeUris
        */
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.

          <p>Must be one of the following constant values.</p>
    <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
    <tr><td><code>standard</code></td><td>0x00000000</td><td></td></tr>
    <tr><td><code>wide</code></td><td>0x00000001</td><td></td></tr>
    <tr><td><code>icon_only</code></td><td>0x00000002</td><td></td></tr>
    </table>
          @attr name selravo.tcpudpterminal:buttonSize
        */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.

          <p>Must be one of the following constant values.</p>
    <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
    <tr><td><code>light</code></td><td>0x00000000</td><td></td></tr>
    <tr><td><code>dark</code></td><td>0x00000001</td><td></td></tr>
    </table>
          @attr name selravo.tcpudpterminal:colorScheme
        */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link selravo.tcpudpterminal.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.

          <p>Must be a string value, using '<code>\\;</code>' to escape characters such as
    '<code>\\n</code>' or '<code>\\uxxxx</code>' for a unicode character.
          @attr name selravo.tcpudpterminal:scopeUris
        */
        public static final int SignInButton_scopeUris = 2;
    }
}
